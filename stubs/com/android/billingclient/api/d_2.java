// Stand-in for the Play Billing client's product details as its query answers them (obfuscated
// name d_2): a ProductDetails.
package com.android.billingclient.api;

import java.util.Collections;

public final class d_2 extends ProductDetails {
    /**
     * What the stand-in store knows of a product: its id and type, with one offer and no price (the
     * store sells nothing, so it quotes no price). A one-time offer's token is the product id; a
     * subscription offer's token is its own, as the app tells the two apart by it.
     */
    d_2(String productId, String productType) {
        super(productId, productType, productId, productId, "",
                "inapp".equals(productType) ? new OneTimePurchaseOfferDetails(0L, "", "", productId) : null,
                "subs".equals(productType)
                        ? Collections.singletonList(new SubscriptionOfferDetails(productId + ":offer", new PricingPhases(Collections.emptyList())))
                        : null);
    }
}
