/*
 * Handles the end of a buy flow started by RemoveAdsManager.update(). A successful purchase hides
 * the banner and clears showAds, which makes the manager's isDone() return true. A false status
 * does nothing, and errors are shown to the player as messages.
 */
package pl.calnovik.gravityescape.platform.host.billing;

import android.util.Log;

import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.Purchase;
import pl.alrera.billing.iab.PurchaseCallback;

class PurchaseListener implements PurchaseCallback {
    final RemoveAdsManager manager;

    PurchaseListener(RemoveAdsManager removeAdsManager) {
        manager = removeAdsManager;
    }

    @Override
    public void onPurchaseFinished(boolean status, Purchase purchase) {
        if (status) {
            Log.d(RemoveAdsManager.TAG, "mShowAds po zakupie z google play " + manager.showAds);
            manager.adsView.hideBanner();
            manager.showAds = false;
        }
    }

    @Override
    public void onPurchaseError(IabResult result, String message) {
        manager.host.showMessage(message, 1);
    }
}
