/*
 * Bridges one container's load callbacks to its flags and its adListeners, and on failure retries
 * with the next unit from pickAdId, passing itself again so the fallback continues until no unit
 * is left.
 */
package app.ads2

import android.app.Activity

class ContainerAdListener(private val container: AdContainer, private val activity: Activity?) : AdContainer.AdStateListener {
  override fun onLoaded() {
    Thread.currentThread().name
    container.loading
    container.mIsAdLoaded = true
    container.mLoadFailed = false
    container.loading = false
    for (l in container.adListeners) {
      l.onLoaded()
    }
  }

  override fun onShown() {
    for (l in container.adListeners) {
      l.onShown()
    }
  }

  override fun onFailed() {
    container.mIsAdLoaded = false
    // With no wrapper, as after NativeAdContainer.release, loading ends as failed without
    // notifying adListeners.
    if (container.adIdWrapper == null) {
      container.loading = false
      container.mLoadFailed = true
      return
    }
    val adIdWrapper = container.adIdWrapper!!
    //AdId被加载后会减1，从大到小拿广告id
    val adIdByPriority = AdContainer.pickAdId(adIdWrapper)
    adIdByPriority?.toString()
    container.loading
    if (adIdByPriority != null) {
      // loading stays true across the chained retry.
      container.loading = true
      container.loadAd(activity, adIdByPriority, this@ContainerAdListener)
    } else {
      container.loading = false
      container.mLoadFailed = true

      //广告都加载失败
      for (l in container.adListeners) {
        l.onFailed()
      }
    }
  }
}
