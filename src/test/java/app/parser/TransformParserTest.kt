/*
 * Feeds JSON text through a reader into TransformParser.parse and checks which parts of the
 * resulting AnimatableTransform are left null.
 */
package app.parser

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableTransform
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Okio
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransformParserTest {
    private fun parse(json: String): AnimatableTransform =
        TransformParser.parse(y.d_2(JsonReader.of(Okio.buffer(Okio.source(json.byteInputStream())))), LottieComposition())

    @Test
    fun valuesThatLeaveTheTransformUnchangedComeBackNull() {
        // A zero anchor and position, 100 percent scale, and zero rotation and skew leave the
        // transform unchanged, so each is expected to come back null. An opacity of 80 is kept.
        val still = parse("""{"a":{"k":[0,0]},"p":{"k":[0,0]},"s":{"k":[100,100]},"r":{"k":0},"sk":{"k":0},"sa":{"k":0},"o":{"k":80}}""")
        listOf(still.anchorPoint, still.position, still.scale, still.rotation, still.skew, still.skewAngle).forEach { assertNull(it) }
        assertNotNull(still.opacity)
        // A single value away from neutral, such as an anchor x of 1 or a y scale of 50, is enough
        // for that part to be kept.
        val moved = parse("""{"a":{"k":[1,0]},"p":{"k":[5,0]},"s":{"k":[100,50]},"r":{"k":45},"sk":{"k":10}}""")
        listOf(moved.anchorPoint, moved.position, moved.scale, moved.rotation, moved.skew).forEach { assertNotNull(it) }
    }
}
