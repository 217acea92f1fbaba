package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.BillingService;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.alrera.billing.InAppBillingHelper;
import pl.calnovik.gravityescape.android.R;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.host.ads.AdController;

/** Job 13: remove ads. Unpaid, the purchase fails and the ads stay; an owned purchase removes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemoveAdsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
        BillingService.clearOwned();
    }

    private void toMenu() {
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
    }

    private boolean bannerShown() {
        return ((AdController) Services.getAssets().getAdListener()).getAdView().getParent() != null;
    }

    /** The developer payload the game expects for sku, computed by the game's own code. */
    private static String payload(String sku) throws Exception {
        Method generate = InAppBillingHelper.class.getDeclaredMethod("generatePayload", String.class);
        generate.setAccessible(true);
        return (String) generate.invoke(new InAppBillingHelper(), sku);
    }

    @Test
    public void unpaidKeepsAdsOwnedRemovesThem() throws Exception {
        driver.start("us");
        toMenu();
        assertTrue(driver.tap("RemoveAdsListener"));
        driver.frames(2);
        assertTrue(driver.toastTexts.get(driver.toastTexts.size() - 1)
                .startsWith(driver.activity.getString(R.string.purchase_failure)));
        assertTrue(bannerShown());
        assertFalse(Services.getControls().getService().isDone());

        String sku = driver.activity.getString(R.string.remove_ads_sku);
        BillingService.markOwned(sku, payload(sku));
        driver.restart("us");
        toMenu();
        assertTrue(Services.getControls().getService().isDone());
        assertFalse(bannerShown());
        assertTrue(driver.find("RemoveAdsListener").isEmpty());
    }

    @Test
    public void purchaseWithAnotherPayloadKeepsAds() {
        BillingService.markOwned(RuntimeEnvironment.getApplication().getString(R.string.remove_ads_sku), "another payload");
        driver.start("us");
        toMenu();
        assertEquals(driver.activity.getString(R.string.validation_failure),
                driver.toastTexts.get(driver.toastTexts.size() - 1));
        assertFalse(Services.getControls().getService().isDone());
        assertTrue(bannerShown());
        assertFalse(driver.find("RemoveAdsListener").isEmpty());
    }
}
