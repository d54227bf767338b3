/*
 * Shows a medium-rectangle banner: loadAd replaces any earlier child with a new AdView, wraps its
 * callbacks in BannerAdListener and reports loaded and shown, or failed, to the given listener.
 */
package app.ads2

import app.ads2.AdConfig.AdUnit
import android.app.Activity
import android.content.Context
import app.statusbar.BannerAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class MediumRectangleAdView(context: Context?) : AdContainer(context!!) {
  private var bannerView: AdView? = null
  /**
   * activity and adId must be non-null or the call throws before the view is added; a null
   * listener throws once a callback runs.
   */
  override fun loadAd(activity: Activity?, adId: AdUnit?, listener: AdStateListener?) {
    val adSize = AdSize.MEDIUM_RECTANGLE
    val adListener: AdViewListener = object : AdViewListener() {
      // Only this callback stores the view that release, pause and resume act on.
      override fun onAdViewLoaded(adView: AdView) {
        adView.toString()
        bannerView = adView
        listener!!.onLoaded()
        listener.onShown()
      }

      override fun onAdClosed() {
        super.onAdClosed()
      }

      override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        listener.toString()
        listener!!.onFailed()
      }

      // Reports the same pair as onAdViewLoaded but leaves bannerView as it was, so lifecycle
      // calls may still target an earlier view or none.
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
    adView.setAdSize(adSize)
    adView.adUnitId = adId!!.unitId
    // Clearing first keeps only the newest AdView in the container when a fallback load calls
    // loadAd again.
    removeAllViews()
    addView(adView)

    adView.setAdListener(BannerAdListener(adListener, adView, adId, this))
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
