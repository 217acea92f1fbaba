/*
 * Hears how a purchase flow ended; the purchase is null on any failure.
 */
package pl.alrera.billing.iab;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
