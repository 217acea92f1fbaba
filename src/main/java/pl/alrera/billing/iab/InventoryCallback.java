/*
 * Separates the names the caller uses from those the game implements: the two default methods only
 * forward to the abstract ones.
 */
package pl.alrera.billing.iab;

import java.util.HashMap;

/**
 * What the game hears of the owned items: each SKU mapped to whether its purchase passed
 * verification. InAppBillingHelper calls onInventoryLoaded/onFailure; the game's listener
 * implements them as onInventoryReceived/onInventoryError.
 */
public interface InventoryCallback {
    void onInventoryReceived(HashMap<String, Boolean> skuToValid, Inventory inventory);

    void onInventoryError(IabResult result, String message);

    /**
     * Implementers write only the two abstract methods; this default and onFailure just forward to
     * them.
     */
    default void onInventoryLoaded(HashMap<String, Boolean> skuToValid, Inventory inventory) {
        onInventoryReceived(skuToValid, inventory);
    }

    default void onFailure(IabResult result, String message) {
        onInventoryError(result, message);
    }
}
