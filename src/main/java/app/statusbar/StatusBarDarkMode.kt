/*
 * Switches status bar icons between dark and light in one of three ways: MIUI extra window flags,
 * a Meizu field on the layout params (both reached by reflection), or the platform
 * light-status-bar visibility flag. applyDarkMode picks the way on first use and stores it in
 * darkModeType, which later applyDarkMode and clearDarkMode calls reuse. The screen helpers read
 * display size from system resources.
 */
package app.statusbar

import android.annotation.TargetApi
import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager
import java.util.Locale

/**
 * Status bar helpers: dark status bar icons per vendor, and the screen sizes.
 */
object StatusBarDarkMode {
// Adds targetFlag to flag when the decor view already has targetFlag set.
fun Window.withFlag(flag: Int, targetFlag: Int) = if ((decorView.systemUiVisibility and targetFlag) != targetFlag) flag else flag or targetFlag

// Boards whose status bar can't be laid out under the content.
@JvmField val specialBoards = arrayOf( "m9", "M9", "mx", "MX")
@JvmField val deviceBrand: String = Build.BRAND.lowercase(Locale.getDefault())
// 0: not detected yet, 1: MIUI extra flags, 2: Meizu flags, 3: system light status bar flags.
@JvmField var darkModeType = 0

@TargetApi(Build.VERSION_CODES.M) fun setLightStatusBarFlags(window: Window, dark: Boolean) {
  val decorView = window.decorView
  // Rebuilds systemUiVisibility: the base is LIGHT_STATUS_BAR when dark, else LAYOUT_STABLE, and
  // each wrapped flag is kept only if already set, so every other flag is cleared. Example: only
  // FULLSCREEN set and dark true gives LIGHT_STATUS_BAR or FULLSCREEN.
  decorView!!.systemUiVisibility = window.run {
       withFlag       (
         withFlag       (
           withFlag       (
             withFlag       (
               withFlag       (
                 withFlag       (if (dark) SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else SYSTEM_UI_FLAG_LAYOUT_STABLE,SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
                 SYSTEM_UI_FLAG_FULLSCREEN),
               SYSTEM_UI_FLAG_HIDE_NAVIGATION),
             SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
           SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN),
         SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
  }
  val miuiVersion: String? = null
  if ("v9" == miuiVersion) {
    setMiuiDarkStatusBar(window, dark)
  }
}

/**
 * Switches the status bar to dark icons, detecting the supported way to do so on first use.
 */
@JvmStatic fun applyDarkMode(activity: Activity?) {
  if (activity == null) return
  // A null model also passes this check, since null is not true.
  if (Build.MODEL?.lowercase(Locale.getDefault())?.contains("zte c2016") != true) {
      when (darkModeType) {
        1 ->
          setMiuiDarkStatusBar(activity.window, true)
        2 ->
          setMeizuDarkStatusBar(activity.window, true)
        3 ->
          setLightStatusBarFlags(activity.window, true)
        // Stores the first way that works; if none applies, the type stays 0 and detection runs
        // again on the next call.
        0 -> {
          val sdk = Build.VERSION.SDK_INT
          val miuiVersion: String? = null
          if ((("v9" == miuiVersion && sdk < Build.VERSION_CODES.M) || "v5" == miuiVersion || "v6" == miuiVersion
                || "v7" == miuiVersion || "v8" == miuiVersion) && setMiuiDarkStatusBar(activity.window, true)) {
            darkModeType = 1
          } else if (setMeizuDarkStatusBar(activity.window, true)) {
            darkModeType = 2
          } else if (sdk >= Build.VERSION_CODES.M) {
            setLightStatusBarFlags(activity.window, true)
            darkModeType = 3
          }
        }
      }
    }
}

fun setMeizuDarkStatusBar(window: Window?, dark: Boolean): Boolean {
  if (window == null) return false
  setLightStatusBarFlags(window, dark)
  // Sets or clears the static vendor bit in meizuFlags, then reassigns attributes to apply it; a
  // missing field yields false. Example: current 5, bit 1: dark keeps 5, light gives 4.
  return try {
    val attributes = window.attributes
    val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
    val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
    darkFlag.isAccessible = true
    meizuFlags.isAccessible = true
    val value = darkFlag.getInt(null)
    val current = meizuFlags.getInt(attributes)
    meizuFlags.setInt(attributes, if (dark) current or value else value.inv() and current)
    window.attributes = attributes
    true
  } catch (e: Exception) {
    false
  }
}

/**
 * A null window returns false; otherwise the flag is the mask, so only that bit is set or cleared.
 */
fun setMiuiDarkStatusBar(window: Window?, dark: Boolean) = false.takeIf { window == null } ?: try {
  val clazz = (window)!!.javaClass
  val flag = Class.forName("android.view.MiuiWindowManager" + "\$LayoutParams").let {
    it.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(it)
  }
  clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java).invoke(window, if (dark) flag else 0, flag)
  true
} catch (e: Exception) {
  false
}

@JvmStatic fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

@JvmStatic fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Width of the home content: the shorter screen side, so it keeps its portrait width in landscape.
 */
@JvmStatic fun getContentWidth() = getScreenWidth().coerceAtMost(getScreenHeight())

/**
 * Undoes only the detected way; with type 0 it does nothing.
 */
@JvmStatic fun clearDarkMode(activity: Activity?) {
  if (activity == null) return
  when (darkModeType) {
    1 ->
      setMiuiDarkStatusBar(activity.window, false)
    2 ->
      setMeizuDarkStatusBar(activity.window, false)
    3 ->
      setLightStatusBarFlags(activity.window, false)
    else -> Unit
  }
}
}
