/*
 * Continues the chain started by InAppBillingHelper.setup. On success it asks the owner to query
 * inventory with the stored SKU list and callback. On failure it logs the error and reports a
 * connection-failure message. Either way, the inventory callback receives exactly one outcome.
 */
package pl.alrera.billing;

import android.content.Context;
import android.util.Log;

import java.util.List;

import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.OnSetupFinishedListener;

class SetupListener implements OnSetupFinishedListener {
    final InAppBillingHelper owner;

    final Context context;

    final InventoryCallback inventoryCallback;

    /**
     * A raw List, passed unchanged to queryInventory, which takes List<String>.
     */
    final List itemSkus;

    SetupListener(InAppBillingHelper owner, Context c, InventoryCallback inventoryCallback, List list) {
        this.owner = owner;
        this.context = c;
        this.inventoryCallback = inventoryCallback;
        this.itemSkus = list;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        if (result.isFailure()) {
            Log.e(InAppBillingHelper.TAG, "Problem setting up In-app Billing: " + result.getMessage() + " " + result.getResponse());
            this.inventoryCallback.onFailure(result, this.context.getString(StringIds.connection_failure) + " " + result.getMessage());
            return;
        }
        Log.d(InAppBillingHelper.TAG, "IAB is fully set up");
        // Runs only after a successful setup, because queryInventory uses the owner's iabHelper,
        // which must already be set up.
        this.owner.queryInventory(this.context, this.itemSkus, this.inventoryCallback);
    }
}
