/*
 * Acts as a mutable row object that SkuDao fills column by column and writes back; JvmField lets
 * Java code use the plain fields.
 */
package store

import app.model.OfferInfo

/**
 * A product's cached details (table product_details), keyed by productId. offers holds each
 * offer's pricing phases by offer token (a one-time product's single offer is keyed by its id).
 */
class ProductDetails {
    @JvmField var productId: String = ""
    @JvmField var productType: String? = null
    @JvmField var title: String? = null
    @JvmField var name: String? = null
    @JvmField var description: String? = null
    /**
     * Null means no offers were stored; SkuDao then writes a null column.
     */
    @JvmField var offers: Map<String?, List<OfferInfo>>? = null
    /** When the details were fetched, in epoch milliseconds. */
    @JvmField var fetchedAt: Long = 0L
    /**
     * Stored as an integer column; any nonzero value reads back as true.
     */
    @JvmField var valid: Boolean = true
}
