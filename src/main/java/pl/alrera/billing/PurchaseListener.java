/*
 * Receives the outcome of a purchase flow started by buyItem and reports it to a PurchaseCallback,
 * which may be null. Failures and payload mismatches go to onFailure with a localized message. A
 * verified purchase goes to onPurchased only when its SKU matches the one requested.
 */
package pl.alrera.billing;

import android.app.Activity;
import android.util.Log;

import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.OnPurchaseFinishedListener;
import pl.alrera.billing.iab.Purchase;
import pl.alrera.billing.iab.PurchaseCallback;

class PurchaseListener implements OnPurchaseFinishedListener {
    final InAppBillingHelper owner;

    final PurchaseCallback purchaseCallback;

    final Activity activity;

    final String sku;

    PurchaseListener(InAppBillingHelper owner, PurchaseCallback purchaseCallback, Activity activity, String str) {
        this.owner = owner;
        this.purchaseCallback = purchaseCallback;
        this.activity = activity;
        this.sku = str;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase inAppItem) {
        if (result.isFailure()) {
            Log.d(InAppBillingHelper.TAG, "Error purchasing: " + result);
            if (this.purchaseCallback != null) {
                // The message joins the localized failure text with the result's own message.
                this.purchaseCallback.onFailure(result, this.activity.getString(StringIds.purchase_failure) + " " + result.getMessage());
                return;
            }
            return;
        }
        // Reached only when the result succeeded. A purchase whose payload was not made by
        // generatePayload for its SKU is rejected here.
        boolean valid = this.owner.verifyPurchase(inAppItem);
        if (!valid) {
            if (this.purchaseCallback != null) {
                this.purchaseCallback.onFailure(result, this.activity.getString(StringIds.validation_failure));
            }
        } else if (inAppItem.getSku().equals(this.sku) && this.purchaseCallback != null) {
            this.purchaseCallback.onPurchased(valid, inAppItem);
        }
    }
}
