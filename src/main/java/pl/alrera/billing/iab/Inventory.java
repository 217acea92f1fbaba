/*
 * Holds the verified purchases that IabHelper adds while querying.
 */
package pl.alrera.billing.iab;

import java.util.ArrayList;
import java.util.List;

/**
 * The items the user owns.
 */
public class Inventory {
    private final List<Purchase> purchases = new ArrayList<Purchase>();

    /**
     * Package-private, so only the billing package adds items.
     */
    void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /**
     * A copy, so callers cannot change the inventory through it.
     */
    public List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchases);
    }
}
