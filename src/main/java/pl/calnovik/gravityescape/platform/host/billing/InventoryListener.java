/*
 * Receives the billing library's inventory and turns a recorded ad-removal purchase into hidden
 * ads on the shared RemoveAdsManager. The validation map decides, per purchase, whether it is
 * acted on or reported to the player as a validation failure. Errors from the inventory query are
 * shown as messages through the same host.
 */
package pl.calnovik.gravityescape.platform.host.billing;

import android.util.Log;

import java.util.HashMap;

import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.Inventory;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.Purchase;
import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.android.R;

class InventoryListener implements InventoryCallback {
    final RemoveAdsManager manager;

    InventoryListener(RemoveAdsManager removeAdsManager) {
        manager = removeAdsManager;
    }

    @Override
    public void onInventoryReceived(HashMap<String, Boolean> validationMap, Inventory inventory) {
        for (Purchase purchase : inventory.getAllPurchases()) {
            // The map is keyed by SKU, and a purchase whose entry is false gets the failure
            // message instead of removing ads.
            if (validationMap.get(purchase.getSku())) {
                removeAdsIfPurchased(purchase);
            } else {
                String message = manager.host.getString(R.string.validation_failure);
                manager.host.showMessage(message, 1);
            }
        }
    }

    @Override
    public void onInventoryError(IabResult result, String message) {
        manager.host.showMessage(message, 1);
    }

    private void removeAdsIfPurchased(Purchase p) {
        if (p.getSku().equals("android.test.purchased") && GameSettings.testMode) {
        }
        // Only the configured product id clears showAds and hides the banner, so any other SKU
        // changes nothing here.
        if (p.getSku().equals(manager.productId)) {
            manager.showAds = false;
            manager.adsView.hideBanner();
            Log.d(RemoveAdsManager.TAG, "usuniecie reklam");
        }
    }
}
