/*
 * Displays one native ad in an inflated layout: init binds the asset views, loadAd requests an ad
 * through AdLoader with muted video and AdChoices at the top right, and setNativeAd registers the
 * assets with the NativeAdView. A newly loaded ad destroys the one it replaces, and release
 * destroys the current ad and clears adIdWrapper and activity, which stops ContainerAdListener
 * from falling back to another unit.
 */
package app.ads2

import app.ads2.AdConfig.AdUnit
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.statusbar.AdFailureListener
import app.statusbar.NativeAdLoadListener
import callback.AdLoadCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.widgets.ratingbar.BaseRatingBar

class NativeAdContainer(context: Context) : AdContainer(context, null, 0, 0) {
  val adView: NativeAdView
  val mediaView: MediaView
  val iconView: ImageView
  val headlineView: TextView
  val bodyView: TextView
  val ratingBar: BaseRatingBar
  val callToActionView: TextView
  val adLabelView: ImageView
  /**
   * The ad currently bound, kept so it can be destroyed when replaced or released.
   */
  private var nativeAd: NativeAd? = null
  /**
   * Counts failures, going back to 0 on the third.
   */
  private var failCount = 0
  private var listener: AdStateListener? = null

  /**
   * The listener is kept in a field as well as captured by the callbacks; activity and adId must
   * be non-null or building the loader throws.
   */
  override fun loadAd(activity: Activity?, adId: AdUnit?, listener: AdStateListener?) {
    this.listener = listener
    val adListener: AdLoadCallback = object : AdLoadCallback {
      override fun onNativeAdLoaded(adMob: NativeAd) {
        adMob.toString()
        if (adView != null) {
          if (nativeAd != null) {
            nativeAd!!.destroy()
          }
          // Visibility is restored on every load because setNativeAd hides the rating bar when an
          // ad has no positive rating, and the next ad may have one.
          adLabelView.visibility = View.VISIBLE
          ratingBar.visibility = View.VISIBLE
          setNativeAd(adMob)
        }
        listener?.onLoaded()
        listener?.onShown()
      }

      override fun onAdFailed(error: LoadAdError) {
        adId?.unitId

        failCount++
        listener?.onFailed()
        if (failCount >= 3) {
          failCount = 0
        }
      }
    }
    val videoOptions = VideoOptions.Builder()
      .setStartMuted(true)
      .build()
    val adOptions = NativeAdOptions.Builder()
      .setVideoOptions(videoOptions)
      .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
      .build()
    // NativeAdLoadListener and AdFailureListener both receive the same callback, so success and
    // failure both arrive at adListener.
    val builder = AdLoader.Builder(activity!!, adId!!.unitId)
      .forNativeAd(NativeAdLoadListener(adId, adListener))
      .withAdListener(AdFailureListener(adId, adListener))
      .withNativeAdOptions(adOptions)
    val adLoader = builder.build()
    val adRequest = AdRequest.Builder().build()
    adLoader.loadAd(adRequest)
  }

  init {
    // Inflates into this container, so the ids below are looked up inside the inflated layout.
    LayoutInflater.from(context).inflate(R.layout.layout_media_native_ad, this)
    adView = findViewById<View>(R.id.ad_view) as NativeAdView
    mediaView = findViewById<View>(R.id.media_view) as MediaView
    iconView = findViewById<View>(R.id.iv_icon) as ImageView
    headlineView = findViewById<View>(R.id.tv_headline) as TextView
    bodyView = findViewById<View>(R.id.tv_body) as TextView
    ratingBar = findViewById<View>(R.id.rating_bar) as BaseRatingBar
    callToActionView = findViewById<View>(R.id.tv_download) as TextView
    adLabelView = findViewById<View>(R.id.iv_ad_label) as ImageView
    val root = findViewById<View>(R.id.cl_root) as ConstraintLayout
    mediaView.setVisibility(View.VISIBLE)
  }

  private fun setNativeAd(nativeAd: NativeAd?) {
    this.nativeAd = nativeAd
    // Without media content the ad is stored but no view is bound, so the layout keeps showing
    // whatever it held before.
    if (nativeAd != null && nativeAd.getMediaContent() != null) {
      adView.setMediaView(mediaView)
      mediaView.setMediaContent(nativeAd.getMediaContent()!!)
      mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
      // Posted so the runnable reads the media view's width after layout has measured it.
      mediaView.post(
        AspectRatioRunnable(
          this,
          nativeAd.getMediaContent()!!.getAspectRatio()
        )
      )
      // Set icon
      val icon = nativeAd.getIcon()
      if (icon != null) {
        adView.setIconView(iconView)
        iconView.setImageDrawable(icon.getDrawable())
        iconView.setVisibility(View.VISIBLE)
      } else {
        iconView.setVisibility(View.GONE)
      }
      val headline = nativeAd.getHeadline()
      adView.setHeadlineView(headlineView)
      headlineView.setText(headline)
      val body = nativeAd.getBody()
      adView.setBodyView(bodyView)
      bodyView.setText(body)
      val rating = nativeAd.getStarRating()
      if (rating != null && rating > 0) {
        adView.setStarRatingView(ratingBar)
        ratingBar.setRating(rating.toFloat())
      } else {
        ratingBar.setVisibility(View.GONE)
      }
      val cta = nativeAd.getCallToAction()
      // Without a call to action the text view is neither registered nor updated.
      if (cta != null) {
        adView.setCallToActionView(callToActionView)
        callToActionView.setText(cta)
      }
      // Binding the ad comes last, after each asset view has been registered with the
      // NativeAdView.
      adView.setNativeAd(nativeAd)
    }
  }

  override fun pause() {}
  override fun release() {
    if (nativeAd != null) {
      nativeAd!!.destroy()
    }
    adIdWrapper = null
    activity = null
  }

  override fun resume() {}

}
