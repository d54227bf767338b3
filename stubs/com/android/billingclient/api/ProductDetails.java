// Stand-in for the Play Billing client's ProductDetails: c product id, d type, e title, f name,
// g description; a() the one-time offer (in-app products), or the subscription offers.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(String productId, String productType, String title, String name, String description,
                   OneTimePurchaseOfferDetails oneTimeOffer, List<SubscriptionOfferDetails> subscriptionOffers) {
        c = productId;
        d = productType;
        e = title;
        f = name;
        g = description;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    /**
     * Title, name and description have no getters here and are read from fields e, f and g; Play
     * Billing's class has getTitle, getName and getDescription.
     */
    public String getProductId() {
        return c;
    }

    public String getProductType() {
        return d;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + c + "', productType='" + d + "'}";
    }

    /** a price in micros, b currency code, c formatted price, d offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final long a;
        public final String b;
        public final String c;
        public final String d;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String currencyCode, String formattedPrice, String offerToken) {
            a = priceAmountMicros;
            b = currencyCode;
            c = formattedPrice;
            d = offerToken;
        }
    }

    /**
     * Only the offer token and pricing phases are kept; Play Billing's offer also has a base plan
     * id, an offer id and offer tags.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** a price in micros, b currency code, c formatted price, d billing period, e recurrence mode, f offer tags. */
    public static final class PricingPhase {
        public long a;
        public String b;
        public String c;
        public String d;
        public int e;
        public List<String> f;
    }
}
