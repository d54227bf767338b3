/*
 * Counts down 300000 ms (five minutes) with ticks that do nothing. If not cancelled first, it then
 * clears the shared timer field and logs "keep_full_screen".
 */
package app.web;

import android.os.CountDownTimer;

import app.util3.DialogHelpers;

public final class FullScreenTimer extends CountDownTimer {
   public FullScreenTimer() {
      super(300000L, 300000L);
   }

   @Override
   public final void onFinish() {
      DialogHelpers.countDownTimer = null;
      DialogHelpers.logEvent("keep_full_screen");
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
