/*
 * Parses the purchase JSON once in the constructor and keeps the product id, the developer payload
 * and the signature; the raw JSON itself is not kept.
 */
package pl.alrera.billing.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item as the billing service reports it: the purchase data (JSON) and its signature.
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final String signature;

    public Purchase(String purchaseData, String signature) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        // A missing productId throws JSONException, which IabHelper treats as a failed purchase; a
        // missing developerPayload takes optString's default instead of throwing.
        this.sku = json.getString("productId");
        this.developerPayload = json.optString("developerPayload");
        this.signature = signature;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getSignature() {
        return signature;
    }
}
