/*
 * A function object that builds a new, empty SparseIntArray each time it is invoked.
 */
package app.listeners

import android.util.SparseIntArray

object SparseIntArrayProvider : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
