/*
 * Wraps the in-app billing calls for one app. startSetup checks support and sets the setupDone
 * flag that inventory queries depend on. queryInventory reads owned items on the main thread and
 * keeps only those whose signature verifies. launchPurchaseFlow stores the request code and
 * listener that handleActivityResult later matches against the activity's result, so only one
 * purchase flow is tracked at a time. Every outcome reaches the caller through a listener as an
 * IabResult, with a null purchase on failure, and dispose clears the setup flag and any pending
 * listener.
 */
package pl.alrera.billing.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.BillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Talks to the Play Store's in-app billing service (API 3). Purchases whose signature does not verify
 * against the app's public key are refused; without a key no signature verifies.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";
    private static final int API_VERSION = 3;
    /**
     * The helper's own codes, for failures found locally rather than reported by the service.
     */
    private static final int VERIFICATION_FAILED = -1003;
    private static final int BAD_RESPONSE = -1002;
    private static final int USER_CANCELLED = -1005;

    /**
     * The application context, so the helper does not keep the activity alive; only its package
     * name is used.
     */
    private final Context context;
    private final String publicKey;
    /**
     * Bound to the main looper, so inventory listeners run on the UI thread whatever thread called
     * queryInventory.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    /**
     * Set only by startSetup and cleared by dispose; queryPurchases refuses to read items while it
     * is false.
     */
    private boolean setupDone;

    /**
     * requestCode and purchaseListener describe the single pending purchase flow; a new launch
     * replaces both, and a null listener means none is pending.
     */
    private int requestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    /**
     * Checks support synchronously and calls the listener before returning, on the caller's
     * thread; it must come before queryInventory, which otherwise fails with BAD_RESPONSE.
     */
    public void startSetup(OnSetupFinishedListener listener) {
        int response = BillingService.isBillingSupported(API_VERSION, context.getPackageName(), "inapp");
        setupDone = response == BillingService.RESULT_OK;
        listener.onSetupFinished(new IabResult(response,
                setupDone ? "Setup successful." : "Billing v3 is not supported."));
    }

    /**
     * The listener is called later on the main thread. Only owned items are read; querySkuDetails
     * and the SKU list ask for no more than that here.
     */
    public void queryInventory(boolean querySkuDetails, List<String> skus, final OnQueryInventoryListener listener) {
        // The billing call also runs later on the main thread, and the listener always gets an
        // inventory, which stays empty when the query fails.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                IabResult result = queryPurchases(inventory);
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    /**
     * Fills inventory with the verified purchases and reports whether every owned item verified.
     */
    private IabResult queryPurchases(Inventory inventory) {
        if (!setupDone) {
            return new IabResult(BAD_RESPONSE, "Billing is not set up.");
        }
        // The null continuation token is passed on every call, so only the page returned for it is
        // read.
        Bundle owned = BillingService.getPurchases(API_VERSION, context.getPackageName(), "inapp", null);
        int response = owned.getInt("RESPONSE_CODE");
        if (response != BillingService.RESULT_OK) {
            return new IabResult(response, "Could not read owned items.");
        }
        // The two lists are read in parallel: the signature of data.get(i) is signatures.get(i).
        ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        boolean failed = false;
        // One bad item does not stop the loop; the rest are still checked and added. Example:
        // three items where the second fails leave two purchases in the inventory and a
        // VERIFICATION_FAILED result.
        for (int i = 0; i < data.size(); i++) {
            try {
                if (verifySignature(data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(data.get(i), signatures.get(i)));
                } else {
                    failed = true;
                }
            } catch (JSONException e) {
                // A verified item whose JSON does not parse or lacks productId counts as a
                // verification failure too.
                failed = true;
            }
        }
        return failed ? new IabResult(VERIFICATION_FAILED, "Purchase signature verification failed.")
                : new IabResult(BillingService.RESULT_OK, "Inventory refreshed.");
    }

    /**
     * Calls the listener synchronously with a null purchase when the service refuses the buy
     * intent or the intent cannot be sent; otherwise the outcome arrives later through
     * handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String developerPayload) {
        Bundle buy = BillingService.getBuyIntent(API_VERSION, context.getPackageName(), sku, "inapp",
                developerPayload);
        int response = buy.getInt("RESPONSE_CODE");
        if (response != BillingService.RESULT_OK) {
            logDebug("Unable to buy " + sku + ": " + response);
            listener.onPurchaseFinished(new IabResult(response, "Unable to buy item."), null);
            return;
        }
        PendingIntent intent = buy.getParcelable("BUY_INTENT");
        // Stored so handleActivityResult can match the result; a flow already pending is replaced,
        // and its listener never hears back.
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Cleared so a stray result with the same request code is not taken for this failed
            // flow.
            purchaseListener = null;
            listener.onPurchaseFinished(new IabResult(BAD_RESPONSE, "Failed to send intent."), null);
        }
    }

    /**
     * True when requestCode belongs to the purchase flow started here; its listener then hears the
     * outcome.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other flows, or a second result after this one was handled, return false so
        // the activity can pass them on.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        // Cleared before the listener runs, so the listener may start a new purchase without it
        // being undone here.
        purchaseListener = null;
        // A missing intent counts as BAD_RESPONSE; a missing RESPONSE_CODE extra reads as 0.
        int response = data == null ? BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        // A cancelled activity result is reported as USER_CANCELLED whatever the response code;
        // any other failure passes the service's response code on.
        if (resultCode != Activity.RESULT_OK || response != BillingService.RESULT_OK || purchaseData == null) {
            listener.onPurchaseFinished(new IabResult(resultCode == Activity.RESULT_CANCELED ? USER_CANCELLED
                    : response, "Purchase did not complete."), null);
        } else if (!verifySignature(purchaseData, signature)) {
            // A purchase that fails verification is reported with no Purchase object, so the item
            // never reaches the game.
            listener.onPurchaseFinished(new IabResult(VERIFICATION_FAILED, "Signature verification failed."), null);
        } else {
            try {
                listener.onPurchaseFinished(new IabResult(BillingService.RESULT_OK, "Success"),
                        new Purchase(purchaseData, signature));
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        // True once the result is matched, whatever the outcome.
        return true;
    }

    /**
     * RSA over SHA-1 with the stored key, which is decoded again on every call. Any missing input
     * or any exception, such as a malformed key or bad Base64, gives false rather than throwing.
     */
    private boolean verifySignature(String purchaseData, String signature) {
        if (publicKey == null || publicKey.length() == 0 || signature == null || signature.length() == 0) {
            logDebug("No public key or no signature: the purchase is not verified.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature is checked against the UTF-8 bytes of the purchase data string exactly
            // as received.
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "Signature check failed: " + e);
            return false;
        }
    }

    /**
     * Does not stop work already queued on the handler; a query that runs after this finds
     * setupDone false and fails with BAD_RESPONSE.
     */
    public void dispose() {
        setupDone = false;
        purchaseListener = null;
    }

    private void logDebug(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
