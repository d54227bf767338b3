// Stand-in for kotlinx.coroutines' emitAll of a channel under the obfuscated name ab.h.
package ab

object h {
    /** Emits every element of channel to collector, then cancels channel when consume is set. */
    @JvmStatic
    suspend fun k(collector: db.d_2<Any?>?, channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>?, consume: Boolean) {
        try {
            for (element in channel!!) collector!!.emit(element)
        } finally {
            if (consume) channel!!.cancel()
        }
    }
}
