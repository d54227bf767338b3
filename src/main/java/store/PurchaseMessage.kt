/*
 * Maps plain fields one to one onto the purchase_message columns that ResponseChannel writes and
 * reads.
 */
package store

/**
 * A stored purchase (table purchase_message): the row the premium gates count. One row per key;
 * a newer purchase replaces the row under the same key.
 */
class PurchaseMessage {
    @JvmField var key: String = ""
    @JvmField var productId: String? = null
    @JvmField var orderId: String? = null
    @JvmField var purchaseToken: String? = null
}
