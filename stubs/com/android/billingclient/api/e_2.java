// Stand-in for the Play Billing client's product details query (obfuscated name e_2): a list of
// products (b_2: a product id, b type), built through a_2.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List<b_2> a;

    public e_2(a_2 builder) {
        // No check is made here, while the library's builder throws IllegalArgumentException for
        // an empty product list or for products of mixed types.
        a = new ArrayList<>(builder.a);
    }

    public static final class a_2 {
        public List<b_2> a = new ArrayList<>();

        public a_2 a(List<b_2> products) {
            a = new ArrayList<>(products);
            return this;
        }
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                if (a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new b_2(this);
            }
        }
    }
}
