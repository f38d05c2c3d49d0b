/*
 * Runnable that opens AlarmActivity using the context obtained from the ForegroundServiceO it was
 * built with.
 */
package app.billing;

import android.content.Intent;

import com.alvelio.enes.notifier.ui.alarm.AlarmActivity;
import com.alvelio.enes.notifier.utils.ForegroundServiceO;

public final class LaunchAlarmRunnable implements Runnable {
   @Override
   public final void run() {
      Intent intent = new Intent(ForegroundServiceO.getContext(service), AlarmActivity.class);
      // Required to start an activity from a context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ForegroundServiceO.getContext(service).startActivity(intent);
   }

   public LaunchAlarmRunnable(ForegroundServiceO service) {
      this.service = service;
   }

   public final ForegroundServiceO service;
}
