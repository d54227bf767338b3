/*
 * Checks GifHeaderParser against a hand-built GIF89a. parse wraps the bytes little-endian, as
 * GIF's multi-byte fields are, gives the parser a fresh c_2, runs parseHeader and returns its
 * result. The good file is then cut short or mislabelled to check what the parser reports for bad
 * input.
 */
package gif

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class GifHeaderParserTest {
    /**
     * A new parser and header are made per call, so results do not carry over between the cases
     * below.
     */
    private fun parse(bytes: List<Int>): c_2 = GifHeaderParser().run {
        rawData = ByteBuffer.wrap(ByteArray(bytes.size) { bytes[it].toByte() }).order(ByteOrder.LITTLE_ENDIAN)
        header = c_2()
        parseHeader()
    }

    private val gif = "GIF89a".map { it.code } +
        listOf(3, 0, 2, 0, 0x80, 1, 0, 0xff, 0, 0, 0, 0xff, 0) + // 3x2 screen, two colours, background 1
        listOf(0x21, 0xf9, 4, 0x01, 0, 0, 1, 0) + // control: transparent index 1, no delay
        listOf(0x2c, 0, 0, 0, 0, 3, 0, 2, 0, 0x40, 2, 2, 0x4c, 0x01, 0, 0x3b) // interlaced frame, trailer

    @Test
    fun readsTheScreenAndItsFrameAndFlagsBadOrCutData() {
        val header = parse(gif)
        assertEquals(listOf(0, 3, 2, 1), listOf(header.b, header.f, header.g, header.c))
        assertEquals(0xff00ff00.toInt(), header.k)
        val frame = header.e.single()
        assertTrue(frame.e && frame.f)
        // 100 is expected even though the control block's delay bytes are 0, 0.
        assertEquals(listOf(3, 2, 1, 1, 100), listOf(frame.c, frame.d, frame.g, frame.h, frame.i))

        // A wrong signature gives b of 1, as do the cut files below.
        assertEquals(1, parse("PNG89a".map { it.code }).b)
        // Dropping the last four bytes keeps the 2-byte data-block length but removes the data,
        // the block terminator and the trailer.
        val cut = parse(gif.dropLast(4))
        assertEquals(listOf(1, 0), listOf(cut.b, cut.c))
        assertEquals(1, parse(gif.take(7)).b) // cut inside the width
        // The 6 signature bytes and 7 screen bytes put the colour table at offset 13, so 15 bytes
        // stop two bytes into it.
        assertEquals(1, parse(gif.take(15)).b) // cut inside the global colour table
    }
}
