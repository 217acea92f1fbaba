/*
 * Checks the remove-ads purchase from the game's side. The first test taps the button with nothing
 * paid, then restarts with the sku reported owned but unsigned. It expects failure toasts and the
 * banner kept. The second test feeds purchases that count as verified straight into the game's
 * inventory listener, reached by reflection. A foreign payload is rejected. The payload the game
 * generates itself marks the service done and removes the banner and the button.
 */
package pl.calnovik.gravityescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.vending.billing.BillingService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.alrera.billing.InAppBillingHelper;
import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.Inventory;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.OnQueryInventoryListener;
import pl.alrera.billing.iab.Purchase;
import pl.calnovik.gravityescape.android.R;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.host.ads.AdController;

/**
 * Job 13: remove ads. Unpaid, the purchase fails and the ads stay; a purchase without a signature that
 * verifies is refused; one that verified removes them only with the game's own payload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemoveAdsTest {
    private final Driver driver = new Driver();

    @After
    public void stop() {
        driver.stop();
        // BillingService's owned items are cleared after the driver stops, so they do not carry
        // over to the next test.
        BillingService.clearOwned();
    }

    private void toMenu() {
        assertTrue(driver.until("MainMenuScreen", 2000));
        driver.frames(60);
    }

    private boolean bannerShown() {
        // The banner counts as shown while its view is attached to a parent.
        return ((AdController) Services.getAds().getAdController()).getAdView().getParent() != null;
    }

    /** The developer payload the game expects for sku, computed by the game's own code. */
    private static String payload(String sku) throws Exception {
        // Calls the game's private generatePayload by reflection, so the test never rebuilds the
        // payload itself.
        Method generate = InAppBillingHelper.class.getDeclaredMethod("generatePayload", String.class);
        generate.setAccessible(true);
        return (String) generate.invoke(new InAppBillingHelper(), sku);
    }

    /** What IabHelper hands the game's own listener once a purchase's signature has verified. */
    private void verified(String sku, String developerPayload) throws Exception {
        // Inventory.addPurchase is private, so it is invoked by reflection to add one purchase
        // with the given productId and developerPayload.
        Inventory inventory = new Inventory();
        Method add = Inventory.class.getDeclaredMethod("addPurchase", Purchase.class);
        add.setAccessible(true);
        add.invoke(inventory, new Purchase(new JSONObject().put("productId", sku)
                .put("developerPayload", developerPayload).toString(), "a verified signature"));
        // The controls service's package decides where InventoryListener is looked up, and its
        // constructor takes the service itself.
        Object manager = Services.getControls().getService();
        Constructor<?> callback = Class.forName(manager.getClass().getPackage().getName() + ".InventoryListener")
                .getDeclaredConstructor(manager.getClass());
        // QueryInventoryListener is built with the service's iabHelper, the activity and that
        // callback. Its onQueryInventoryFinished is then called directly with a response-0 result.
        Constructor<?> listener = Class.forName("pl.alrera.billing.QueryInventoryListener")
                .getDeclaredConstructor(InAppBillingHelper.class, Context.class, InventoryCallback.class);
        callback.setAccessible(true);
        listener.setAccessible(true);
        ((OnQueryInventoryListener) listener.newInstance(Driver.field(manager, "iabHelper"), driver.activity,
                callback.newInstance(manager))).onQueryInventoryFinished(new IabResult(0, "Inventory refreshed."), inventory);
        // One frame lets the game act on the result before the caller checks it.
        driver.frames(1);
    }

    @Test
    public void unpaidKeepsAdsAndAnUnsignedPurchaseIsRefused() throws Exception {
        driver.start("us");
        toMenu();
        assertTrue(driver.tap("RemoveAdsListener"));
        driver.frames(2);
        // The newest toast must begin with the purchase failure text.
        assertTrue(driver.toastTexts.get(driver.toastTexts.size() - 1)
                .startsWith(driver.activity.getString(R.string.purchase_failure)));
        assertTrue(bannerShown());
        assertFalse(Services.getControls().getService().isDone());

        String sku = driver.activity.getString(R.string.remove_ads_sku);
        BillingService.markOwned(sku, payload(sku)); // reported owned, but with no signature that verifies
        driver.restart("us");
        toMenu();
        // After the restart, the newest toast must end with response -1003 for the owned but
        // unverifiable purchase.
        assertTrue(driver.toastTexts.get(driver.toastTexts.size() - 1).endsWith("(response: -1003)"));
        assertFalse(Services.getControls().getService().isDone());
        assertTrue(bannerShown());
        assertFalse(driver.find("RemoveAdsListener").isEmpty());
    }

    @Test
    public void aVerifiedPurchaseRemovesAdsOnlyWithTheGamesPayload() throws Exception {
        driver.start("us");
        String sku = driver.activity.getString(R.string.remove_ads_sku);
        // A verified purchase whose payload the game did not generate gives the validation failure
        // toast and leaves the service not done.
        verified(sku, "another payload");
        assertEquals(driver.activity.getString(R.string.validation_failure),
                driver.toastTexts.get(driver.toastTexts.size() - 1));
        assertFalse(Services.getControls().getService().isDone());

        // The same sku with the game's own payload; toMenu then waits for the menu to reflect it.
        verified(sku, payload(sku));
        toMenu();
        assertTrue(Services.getControls().getService().isDone());
        assertFalse(bannerShown());
        assertTrue(driver.find("RemoveAdsListener").isEmpty());
    }
}
