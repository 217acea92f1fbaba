/*
 * Opens the in-app web page from a share button and drives it through Driver.web commands and the
 * WebView client's callbacks. The progress view kept in the page's tag must show on page start and
 * hide on finish. Links must load in the same view. Pop-ups add a second WebView that close or
 * back removes and destroys. Back finishes the activity only once no pop-up is left.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 19: the in-app web page loads its page with a progress bar and opens and closes pop-up windows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class WebPagesTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * The last URL loaded into the index-th WebView; index 0 is the main page and 1 a pop-up.
     */
    private String url(int index) {
        return shadowOf(driver.webViews().get(index)).getLastLoadedUrl();
    }

    @Test
    public void pageWithProgressAndPopUpWindows() {
        driver.start("us");
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
        driver.tap("ShareGoogleListener");
        driver.web("open");
        // The activity is started with its address in this extra, and the main view must load
        // exactly that address.
        String hub = driver.lastStarted.getStringExtra("url.to.show.in.web.view");
        assertEquals(hub, url(0));

        WebView page = driver.webViews().get(0);
        // The client's callbacks are called directly, as a page load would call them, so the
        // progress view's visibility can be checked at each step.
        shadowOf(page).getWebViewClient().onPageStarted(page, hub, null);
        // The progress bar is kept as the WebView's tag.
        View progress = (View) page.getTag();
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, hub);
        assertEquals(View.GONE, progress.getVisibility());

        driver.web("link https://example.com/news");
        assertEquals("https://example.com/news", url(0));
        driver.web("popup https://example.com/login");
        List<WebView> views = driver.webViews();
        assertEquals(2, views.size());
        assertEquals("https://example.com/login", url(1));
        // Closing the pop-up removes its view and destroys it. The list taken before still holds
        // the view for the destroy check.
        driver.web("close");
        assertEquals(1, driver.webViews().size());
        assertTrue(shadowOf(views.get(1)).wasDestroyCalled());

        driver.web("popup https://example.com/share");
        // Back with a pop-up open closes the pop-up, not the activity; the second back finishes
        // the activity.
        driver.web("back");
        assertEquals(1, driver.webViews().size());
        assertFalse(driver.web.isFinishing());
        driver.web("back");
        assertTrue(driver.web.isFinishing());
    }
}
