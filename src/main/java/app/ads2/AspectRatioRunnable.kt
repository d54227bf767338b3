/*
 * Run after layout, it sets the media view height from its measured width: ratios above 16:9 use
 * width divided by ratio (1000 at 2.5 gives 400), others use half the width.
 */
package app.ads2

class AspectRatioRunnable(
  /**
   * 设定MediaView的宽高比
   */
  private val container: NativeAdContainer, private val aspectRatio: Float,
) : Runnable {
  override fun run() {
    val mediaViewWidth = container.mediaView.measuredWidth.toFloat()
    if (aspectRatio > 16f / 9) {
      container.mediaView.layoutParams.height = (mediaViewWidth / aspectRatio).toInt()
    } else {
      container.mediaView.layoutParams.height = mediaViewWidth.toInt() / 2
    }
  }
}
