/*
 * Base view for ad placements: subclasses do the loading and lifecycle work, while the public
 * flags and adListeners hold state that ContainerAdListener updates. pickAdId chooses which unit
 * of an AdIdWrapper to try next.
 */
package app.ads2

import app.ads2.AdConfig.AdUnit
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AdContainer : FrameLayout {
  constructor(context: Context) : this(context, null, 0, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

  var adListeners: MutableList<AdStateListener> = ArrayList()
  var activity: Activity? = null
  var mIsAdLoaded = false
  var mLoadFailed = false
  var loading = false
  var adIdWrapper: AdIdWrapper? = null

  /**
   * Implementations report the outcome through listener, which ContainerAdListener uses to retry
   * with the next unit.
   */
  abstract fun loadAd(activity: Activity?, adId: AdUnit?, listener: AdStateListener?)

  /**
   * Called during life cycle pause
   */
  abstract fun pause()

  /**
   * Releases the loaded ad
   */
  abstract fun release()

  /**
   * Called during life cycle resume
   */
  abstract fun resume()

  interface AdStateListener {
    fun onLoaded()
    fun onShown()
    fun onFailed()
  }

  companion object {
    ////待加载广告
    @JvmStatic
    fun pickAdId(wrapper: AdIdWrapper): AdUnit? {
      // Returns null once any unit is marked loaded; otherwise spends one retry of the first unit
      // that has any left, in primary, secondary, tertiary order. Example: a primary with 1 retry
      // and a secondary with 2 yield primary, secondary, secondary, then null.
      val adIds = wrapper.adIds
      wrapper.hashCode()
      if (adIds.primary != null && adIds.primary.loaded) return null
      if (adIds.secondary != null && adIds.secondary.loaded) return null
      if (adIds.tertiary != null && adIds.tertiary.loaded) return null
      adIds.primary?.let {
        if (it.maxRetries > 0) {
          it.maxRetries--
          return adIds.primary
        }
      }
      adIds.secondary?.let {
        if (it.maxRetries > 0) {
          it.maxRetries--
          return adIds.secondary
        }
      }
      adIds.tertiary?.let {
        if (it.maxRetries > 0) {
          it.maxRetries--
          return adIds.tertiary
        }
      }
      return null
    }
  }
}
