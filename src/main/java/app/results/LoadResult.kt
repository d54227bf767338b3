/*
 * A list that counts arrived details against a number fixed at construction: with expected 3, two
 * items make success true but isComplete false.
 */
package app.results

import android.os.Handler
import android.os.Looper
import store.ProductDetails

/**
 * The product details gathered for observeSkus: complete once all expected products are in.
 * handler carries the timeouts of the products still awaited.
 */
class LoadResult(private val expected: Int) : ArrayList<ProductDetails>(expected) {
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Some details arrived, so the result is worth delivering. */
    val success: Boolean get() = isNotEmpty()

    fun isComplete(): Boolean = size >= expected
}
