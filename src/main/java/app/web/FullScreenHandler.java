/*
 * Reacts to a full-screen switch. Mode 1 logs "on" and restarts a five-minute timer held in a
 * shared static field of DialogHelpers. Any other value cancels that timer and logs "off". In both
 * cases, the listener is told the new value afterward if one is set.
 */
package app.web;

import android.os.CountDownTimer;

import app.util3.DialogHelpers;

public final class FullScreenHandler {
   public ScreenController listener;

   public final void onModeChanged(int orientation) {
      if (orientation == 1) {
         DialogHelpers.logEventWithValue("click_full_screen", "on");
         CountDownTimer timer = DialogHelpers.countDownTimer;
         if (timer != null) {
            timer.cancel();
            DialogHelpers.countDownTimer = null;
         }

         (DialogHelpers.countDownTimer = new FullScreenTimer()).start();
      } else {
         CountDownTimer timer = DialogHelpers.countDownTimer;
         if (timer != null) {
            timer.cancel();
            DialogHelpers.countDownTimer = null;
         }
         DialogHelpers.logEventWithValue("click_full_screen", "off");
      }

      ScreenController current = this.listener;
      if (current != null) {
         current.onPageChanged(orientation);
      }
   }
}
