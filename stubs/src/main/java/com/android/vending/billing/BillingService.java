// Stand-in for the Play Store's in-app billing service (IInAppBillingService, billing API 3), reached
// without binding. It answers unpaid: billing is supported, nothing is owned, and a purchase flow ends
// cancelled by the user. Only a test's own markOwned call makes an item owned. It holds no key, so the
// purchases it reports carry no signature.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    /** sku -> purchase data (JSON) */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    private BillingService() {
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    /** RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST. */
    public static synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        // type and continuationToken are ignored: all owned items come back at once, with no
        // INAPP_CONTINUATION_TOKEN.
        Bundle result = new Bundle();
        ArrayList<String> skus = new ArrayList<>(owned.keySet());
        ArrayList<String> data = new ArrayList<>(owned.values());
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            signatures.add("");
        }
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    /** The purchase flow: the user cancels it, or the item is owned already. */
    public static synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle result = new Bundle();
        // No BUY_INTENT is returned. The Play billing service answers RESULT_OK with a BUY_INTENT
        // for an item not owned, and a cancellation comes only from the purchase activity's
        // result.
        result.putInt("RESPONSE_CODE", owned.containsKey(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED);
        return result;
    }

    /** For tests only: makes sku owned, bought with developerPayload. */
    public static synchronized void markOwned(String sku, String developerPayload) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("productId", sku);
            json.put("purchaseState", 0);
            json.put("developerPayload", developerPayload);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        owned.put(sku, json.toString());
    }

    /** For tests only: nothing is owned any more. */
    public static synchronized void clearOwned() {
        owned.clear();
    }
}
