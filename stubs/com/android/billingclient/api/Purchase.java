// Stand-in for the Play Billing client's Purchase: a (the purchase JSON, the signed data), b (its
// signature), c (the parsed JSON); a() the product ids, b() the purchase token.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String purchaseJson, String signature) throws JSONException {
        a = purchaseJson;
        b = signature;
        c = new JSONObject(purchaseJson);
    }

    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int k = 0; k < array.length(); k++) {
                ids.add(array.optString(k));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }

    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
