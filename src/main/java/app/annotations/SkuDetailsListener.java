/*
 * The list is a raw ArrayList, so implementers cast its items themselves.
 */
package app.annotations;

import com.android.billingclient.api.c_2;

import java.util.ArrayList;

/**
 * Hears the billing client's answer to a product details query (a list of d_2).
 */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(c_2 result, ArrayList list);
}
