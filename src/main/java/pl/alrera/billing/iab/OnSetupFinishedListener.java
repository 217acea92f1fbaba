/*
 * Hears the result of startSetup, which calls it before returning.
 */
package pl.alrera.billing.iab;

public interface OnSetupFinishedListener {
    void onSetupFinished(IabResult result);
}
