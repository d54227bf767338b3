/*
 * On first attach it unregisters itself so it runs once, and it lets the window extend into
 * short-edge cutouts only when the view's root insets report a cutout.
 */
package app.statusbar

import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.Window
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

class CutoutAttachListener(val window: Window) : OnAttachStateChangeListener {
  override fun  onViewAttachedToWindow  (v: View) {
    v.removeOnAttachStateChangeListener(this)
    if (v.rootWindowInsets?.displayCutout != null) {
      // Reassigning attributes makes the window apply the changed params.
      window.attributes =  window.attributes.apply { layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
    }
  }

  override fun  onViewDetachedFromWindow  (view: View) =
    Unit
}
