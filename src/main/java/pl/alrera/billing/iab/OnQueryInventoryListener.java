/*
 * Hears a finished inventory query; IabHelper never passes a null inventory.
 */
package pl.alrera.billing.iab;

public interface OnQueryInventoryListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
