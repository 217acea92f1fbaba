/*
 * Reports a purchase to the game with whether it verified; the defaults forward the names callers
 * use to the ones implementers write.
 */
package pl.alrera.billing.iab;

/**
 * What the game hears of a purchase. InAppBillingHelper calls onPurchased/onFailure; the game's
 * listeners implement them as onPurchaseFinished/onPurchaseError.
 */
public interface PurchaseCallback {
    void onPurchaseFinished(boolean valid, Purchase purchase);

    void onPurchaseError(IabResult result, String message);

    default void onPurchased(boolean valid, Purchase purchase) {
        onPurchaseFinished(valid, purchase);
    }

    default void onFailure(IabResult result, String message) {
        onPurchaseError(result, message);
    }
}
