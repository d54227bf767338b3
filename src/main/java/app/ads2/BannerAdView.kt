/*
 * Shows a standard-size banner: loadAd builds an AdView, adds it as a child, wraps its callbacks
 * in FallbackBannerAdListener and reports loaded and shown, or failed, to the listener passed in.
 */
package app.ads2

import app.ads2.AdConfig.AdUnit
import android.app.Activity
import android.content.Context
import app.statusbar.FallbackBannerAdListener
import app.statusbar.StatusBarDarkMode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdView(context: Context?) : AdContainer(context!!) {
  private var bannerView: AdView? = null
  /**
   * activity and adId are required, since a null for either throws before the view is added; a
   * null listener throws when the first callback runs.
   */
  override fun loadAd(activity: Activity?, adId: AdUnit?, listener: AdStateListener?) {
    StatusBarDarkMode.getScreenWidth().coerceAtMost(StatusBarDarkMode.getScreenHeight())
    val adListener: AdViewListener = object : AdViewListener() {
      // Only this callback stores the view; until it runs, release, pause and resume do
      // nothing.
      override fun onAdViewLoaded(adView: AdView) {
        adView.toString()
        bannerView = adView
        listener!!.onLoaded()
        listener.onShown()
      }

      override fun onAdClosed() {
        super.onAdClosed()
      }

      // Failure goes straight to the listener, where ContainerAdListener may start another loadAd
      // with the next unit.
      override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        listener.toString()
        listener!!.onFailed()
      }

      // Unlike onAdViewLoaded, this reports loaded and shown without keeping a reference to the
      // view.
      override fun onAdLoaded() {
        super.onAdLoaded()
        listener!!.onLoaded()
        listener.onShown()
      }

      override fun onAdOpened() {
        super.onAdOpened()
      }
    }
    val adView = AdView(activity!!)
    adView.setAdSize(AdSize.BANNER)
    adView.adUnitId = adId!!.unitId
    addView(adView)
    adView.setAdListener(FallbackBannerAdListener(adListener, adView, adId, this))
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
  }

  override fun release() {
    if (bannerView != null) {
      bannerView!!.destroy()
    }
  }

  override fun pause() {
    if (bannerView != null) {
      bannerView!!.pause()
    }
  }

  override fun resume() {
    if (bannerView != null) {
      bannerView!!.resume()
    }
  }
}
