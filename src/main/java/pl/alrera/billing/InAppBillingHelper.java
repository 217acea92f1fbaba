/*
 * Runs in-app billing through one shared IabHelper. setup starts the helper, and its SetupListener
 * then queries inventory. buyItem launches a purchase whose PurchaseListener checks the result.
 * Every purchase carries a developer payload built from its SKU: the SKU is reversed, encrypted
 * with a fixed AES key and Base64-encoded. verifyPurchase rebuilds that payload and compares it
 * with the one the purchase returns. setup must run before queryInventory, buyItem or
 * handleActivityResult, and dispose clears the helper again.
 */
package pl.alrera.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import pl.alrera.billing.iab.IabHelper;
import pl.alrera.billing.iab.InventoryCallback;
import pl.alrera.billing.iab.Purchase;
import pl.alrera.billing.iab.PurchaseCallback;

public class InAppBillingHelper {
    static final String TAG = InAppBillingHelper.class.getSimpleName();
    /**
     * Null until setup runs, and null again after dispose.
     */
    private IabHelper iabHelper;

    public void setup(boolean debug, StringBuilder key, Context context, List<String> itemSkus, InventoryCallback inventoryCallback) {
        Log.d(TAG, "setupInAppBilling");
        this.iabHelper = new IabHelper(context, key.toString());
        // The builder is emptied once the helper has the key as a String made by toString, so the
        // caller's buffer no longer holds the key.
        key.delete(0, key.length());
        this.iabHelper.enableDebugLogging(debug);
        // Setup is asynchronous, so the inventory is queried only once SetupListener sees a
        // successful setup.
        this.iabHelper.startSetup(new SetupListener(this, context, inventoryCallback, itemSkus));
    }

    void queryInventory(Context context, List<String> itemSkus, InventoryCallback ic) {
        Log.d(TAG, "readInAppItems");
        // The results arrive in QueryInventoryListener, which checks each owned purchase through
        // verifyPurchase.
        this.iabHelper.queryInventory(false, itemSkus, new QueryInventoryListener(this, context, ic));
    }

    boolean verifyPurchase(Purchase inAppItem) {
        Log.d(TAG, "verifyPurchase " + inAppItem.getSku());
        Log.d(TAG, "input payload " + inAppItem.getDeveloperPayload());
        String payload = generatePayload(inAppItem.getSku());
        // A purchase counts as valid only if its stored payload equals the payload rebuilt from
        // its SKU. A null stored payload gives false.
        boolean result = payload.equals(inAppItem.getDeveloperPayload());
        Log.d(TAG, "generated payload " + payload);
        Log.d(TAG, "verifyPurchase result " + result);
        return result;
    }

    // Encrypts the reversed input and Base64-encodes it; falls back to class name + input on failure.
    private String generatePayload(String input) {
        byte[] result = null;
        try {
            // For example, the SKU "abc" is encrypted as "cba". getBytes uses the platform default
            // charset.
            byte[] data = new StringBuilder(input).reverse().toString().getBytes();
            Cipher encryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding ");
            encryptCipher.init(1, buildKey());
            // The buffer is sized for the padded output, so a whole block is added even when the
            // input already fills one.
            result = new byte[encryptCipher.getOutputSize(data.length)];
            int ctLength = encryptCipher.update(data, 0, data.length, result, 0);
            ctLength += encryptCipher.doFinal(result, ctLength);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (ShortBufferException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String encoded = null;
        if (result != null) {
            try {
                // Flag 0 is Base64.DEFAULT.
                encoded = new String(Base64.encode(result, 0), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The fallback also depends only on the input, so buyItem and verifyPurchase still produce
        // matching payloads for the same SKU.
        if (encoded == null) {
            encoded = getClass().getName() + input;
        }
        Log.d(TAG, "generatePayload for " + input + " : " + encoded);
        return encoded;
    }

    // 32-byte key: int + 16 bytes + int, padded with zeros.
    private SecretKeySpec buildKey() {
        // Every part of the key is a constant, so each call builds the same key. That is what lets
        // verifyPurchase rebuild the payload that buyItem sent.
        return new SecretKeySpec(ByteBuffer.allocate(32).putInt("h232#@HJ".hashCode() + 1073741823).put("!(&#G!KVHGFAJ@H#".getBytes()).putInt("_))DHAC".hashCode() + 239746).array(), "AES/ECB/PKCS5Padding ");
    }

    public void buyItem(Activity activity, String sku, PurchaseCallback pc) {
        Log.d(TAG, "buyItem " + sku);
        // The payload made here is the value that verifyPurchase later expects to find on the
        // returned purchase.
        this.iabHelper.launchPurchaseFlow(activity, sku, 231515235, new PurchaseListener(this, pc, activity, sku), generatePayload(sku));
    }

    public void dispose() {
        if (this.iabHelper != null) {
            this.iabHelper.dispose();
        }
        this.iabHelper = null;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws NullPointerException if called before setup or after dispose, because iabHelper
        // is null at those times.
        return this.iabHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
