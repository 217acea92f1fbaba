/*
 * Handles the inventory query that runs after setup. It turns the owned purchases into a map from
 * each SKU to whether its payload checks out. It then hands that map and the raw inventory to the
 * InventoryCallback. Unlike PurchaseListener, it assumes the callback is not null.
 */
package pl.alrera.billing;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import pl.alrera.billing.iab.IabResult;
import pl.alrera.billing.iab.Inventory;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.OnQueryInventoryListener;
import pl.alrera.billing.iab.Purchase;

class QueryInventoryListener implements OnQueryInventoryListener {
    final InAppBillingHelper owner;

    final Context context;

    final InventoryCallback inventoryCallback;

    QueryInventoryListener(InAppBillingHelper owner, Context c, InventoryCallback inventoryCallback) {
        this.owner = owner;
        this.context = c;
        this.inventoryCallback = inventoryCallback;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
            Log.e(InAppBillingHelper.TAG, "ERROR " + result.getMessage() + " " + result.getResponse());
            this.inventoryCallback.onFailure(result, this.context.getString(StringIds.connection_failure) + " " + result.getMessage());
            return;
        }
        // Every owned purchase gets an entry, including ones that fail the check, which map to
        // false. If two purchases share a SKU, the later one overwrites the earlier. An empty
        // inventory gives an empty map.
        HashMap<String, Boolean> paidItems = new HashMap<>();
        for (Purchase item : inventory.getAllPurchases()) {
            paidItems.put(item.getSku(), this.owner.verifyPurchase(item));
        }
        this.inventoryCallback.onInventoryLoaded(paidItems, inventory);
    }
}
