/*
 * Owns the in-app billing helper for the remove-ads product and the showAds flag that both
 * listeners clear. The constructor sets up the helper with a product list and an
 * InventoryListener, so a purchase already in the inventory hides ads. As a Task, update() starts
 * a purchase flow whenever the host is available, and isDone() reports true once showAds is false.
 * Activity results have to be forwarded through onActivityResult so the helper can finish that
 * flow.
 */
package pl.calnovik.gravityescape.platform.host.billing;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.alrera.billing.InAppBillingHelper;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.PurchaseCallback;
import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.core.lifecycle.Task;
import pl.calnovik.gravityescape.host.ActivityHost;
import pl.calnovik.gravityescape.host.ads.AdController;

public class RemoveAdsManager implements Task {
    final ActivityHost host;
    final AdController adsView;
    private InAppBillingHelper iabHelper;

    /**
     * The listeners write this flag, and isShowAds() and isDone() read it. It starts true, so ads
     * show until a purchase is seen.
     */
    volatile boolean showAds = true;
    final String productId;

    static final String TAG = RemoveAdsManager.class.getSimpleName();

    public RemoveAdsManager(ActivityHost activity, AdController adsView,
                            StringBuilder base64EncodedPublicKey, String productId) {
        this.host = activity;
        this.adsView = adsView;
        this.productId = productId;
        // The host and productId are assigned before this call because initIabHelper reads both.
        initIabHelper(base64EncodedPublicKey);
    }

    public void dispose() {
        iabHelper.dispose();
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result;
        if (iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            result = true;
            Log.d(TAG, "requestCode " + requestCode + " obsłużony przez mIabHelperWrapper");
        } else {
            result = false;
        }
        return result;
    }

    public boolean isShowAds() {
        return showAds;
    }

    @Override
    public void update() {
        if (host.isAvailable()) {
            // In test mode the buy flow asks for the test SKU, and PurchaseListener treats its
            // success like any other.
            String sku = GameSettings.testMode ? "android.test.purchased" : productId;

            PurchaseCallback gPlayPurchaseListener = new PurchaseListener(this);
            iabHelper.buyItem(host.getActivity(), sku, gPlayPurchaseListener);
        }
    }

    @Override
    public boolean isDone() {
        return !showAds;
    }

    private void initIabHelper(StringBuilder base64EncodedPublicKey) {
        iabHelper = new InAppBillingHelper();
        // The list always holds productId, and test mode adds the test SKU as a second entry so
        // the inventory query covers it.
        List<String> productList = new ArrayList<String>(1);
        productList.add(productId);
        if (GameSettings.testMode) {
            productList.add("android.test.purchased");
        }
        InventoryCallback gPlayInventoryListener = new InventoryListener(this);
        iabHelper.setup(GameSettings.testMode, base64EncodedPublicKey, host.getActivity(),
                productList, gPlayInventoryListener);
    }
}
