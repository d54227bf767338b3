// Stand-in for the media player's byte reader under the name bytes.ByteReader; ExoPlayer's
// ParsableByteArray does the work.
package bytes

import com.google.android.exoplayer2.util.ParsableByteArray

class ByteReader(@JvmField val data: ParsableByteArray) {
    val limit: Int get() = data.limit()
    val position: Int get() = data.position

    fun setPosition(position: Int) = data.setPosition(position)

    fun readInt(): Int = data.readInt()

    fun readUnsignedByte(): Int = data.readUnsignedByte()

    /** Reads length bytes into buffer from offset. */
    fun readBytes(offset: Int, length: Int, buffer: ByteArray) = data.readBytes(buffer, offset, length)
}
