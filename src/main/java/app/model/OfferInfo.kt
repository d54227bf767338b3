/*
 * A plain holder for one pricing phase, filled field by field; priceAmountMicros counts millionths
 * of the currency unit, so 1990000 means 1.99.
 */
package app.model

/** One pricing phase of a product offer. */
class OfferInfo {
    @JvmField var priceAmountMicros: Long = 0L
    @JvmField var priceCurrencyCode: String? = null
    @JvmField var formattedPrice: String? = null
    @JvmField var billingPeriod: String? = null
    @JvmField var recurrenceMode: Int = 0
    @JvmField var offerTags: List<String>? = null
    /** The offer token (the product id for a one-time product). */
    @JvmField var key: String? = null
    @JvmField var productId: String? = null
}
