// Stand-in for the Play Billing client's BillingFlowParams: the products to buy (a) and, when a
// purchase is replaced, its update parameters (c_2, built by c_2.a_2).
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> a;
    public final c_2.a_2 b;

    BillingFlowParams(Builder builder) {
        a = builder.a;
        b = builder.b;
    }

    public static final class Builder {
        public ArrayList<ProductDetailsParams> a;
        public c_2.a_2 b;

        public BillingFlowParams a() {
            // Only emptiness is checked here; Play Billing's build also requires all products to
            // share one product type.
            if (a == null || a.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        /**
         * Nothing is checked; Play Billing's builder requires the product details, and an offer
         * token for subscriptions.
         */
        public ProductDetailsParams(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** Update parameters: a old purchase token, b external transaction id, c and d replacement modes. */
    public static final class c_2 {
        public String a;
        public String b;
        public int c;
        public int d;

        public static final class a_2 {
            public String a;
            public String b;
            public int d;
            public int e;
        }
    }
}
