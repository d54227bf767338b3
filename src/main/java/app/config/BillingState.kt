/*
 * productIds and subSkuList return the very list that skuList holds, and detailsMap and productMap
 * return the very productDetails map, so every name sees the same entries as the map is filled at
 * run time.
 */
package app.config

import store.ProductDetails

/**
 * The app's billing setup and the product details loaded for the subscription screen. appKey is
 * the licence key purchase signatures are checked with; none ships, so it stays empty.
 */
class BillingState {
    /** The three plans, in the order of the screen's rows. */
    @JvmField val skuList: List<String> = listOf("sub_weekly", "sub_monthly", "sub_yearly")
    val productIds: List<String> get() = skuList
    val subSkuList: List<String> get() = skuList
    @JvmField val appKey: String = ""

    /** Loaded product details by product id. */
    @JvmField val productDetails = HashMap<String, ProductDetails>()
    val detailsMap: Map<String, ProductDetails> get() = productDetails
    val productMap: Map<String, ProductDetails> get() = productDetails
}
