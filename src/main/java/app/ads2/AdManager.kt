package app.ads2

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

/**
 * Holds the interstitial ad ids, load state and counters of the main, splash, exit and home placements.
 */
object AdManager {
  val mainAdIds = AdConfig("YOUR_MAIN_AD_UNIT_ID", "1")
  val mainState = InterstitialManager()
  private val mainPlacement = Counter(1, 1)
  val splashAdIds = AdConfig("YOUR_SPLASH_AD_UNIT_ID_1", "YOUR_SPLASH_AD_UNIT_ID_2", "YOUR_SPLASH_AD_UNIT_ID_3", "1")
  val splashState = InterstitialManager()
  val splashPlacement = Counter(0, 2)

  init {
    TextUtils.isEmpty("ca-app-pub-3940256099942544/1033173712")
    TextUtils.isEmpty("ca-app-pub-3940256099942544/1033173712")
    TextUtils.isEmpty("ca-app-pub-3940256099942544/1033173712")
  }

  val exitAdIds = AdConfig("YOUR_EXIT_AD_UNIT_ID_1", "YOUR_EXIT_AD_UNIT_ID_2", "YOUR_EXIT_AD_UNIT_ID_3", "1")
  val exitState = InterstitialManager(0)
  val exitShowCounter = Counter(1, 1)
  val homeAdIds = AdConfig("YOUR_HOME_AD_UNIT_ID_1", "YOUR_HOME_AD_UNIT_ID_2", "YOUR_HOME_AD_UNIT_ID_3", "1")
  val interstitialAdState = InterstitialManager()
  val homePlacement = Counter(1, 1)

  init {
    TextUtils.isEmpty("ca-app-pub-3940256099942544/1033173712")
    TextUtils.isEmpty("ca-app-pub-3940256099942544/1033173712")
  }

  var enabled = true
  var isShowing = false

  /** Which branch the start interstitial took: 0 shown, 1 none loaded. */
  class LoadState {
    var status = 0
  }

  val loadState = LoadState()

  /**
   * Reports false at once, showing nothing, when BillingManager is ready; otherwise tries the
   * splash placement and forwards its result.
   */
  fun showInterstitial(activity: Activity, callback: BooleanCallback) {
    // The clock is never negative, so the first branch never runs and skipAd equals
    // BillingManager's isReady.
    val skipAd = if (System.currentTimeMillis() < 0L) {
      false
    } else {
      BillingManager.getInstance().isReady
    }
    if (skipAd) {
      callback.onResult(false)
      return
    }
    // cb only forwards the result, so callback receives exactly what show reports.
    val cb = object : BooleanCallback {
      override fun onResult(b: Boolean) {
        callback.onResult(b)
      }
    }
    splashState.show(activity, splashAdIds, splashPlacement, cb)
  }

  /** The interstitial offered after the rating prompt is declined, as a home tile offers it. */
  fun showAd(activity: Activity) = showInterstitial(activity, NullSafeCallback(null))

  fun showAfterLaunch(activity: FragmentActivity) {
    if (System.currentTimeMillis() >= 0L) {
      BillingManager.getInstance()
    }
  }

  fun showAfterSave(activity: FileSavedActivity) {
    if (System.currentTimeMillis() >= 0L) {
      BillingManager.getInstance()
    }
  }
}
