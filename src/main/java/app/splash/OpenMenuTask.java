/*
 * Runnable that replaces the splash screen with the menu activity. The activity is finished and
 * the menu started with FLAG_ACTIVITY_CLEAR_TOP. overridePendingTransition follows startActivity
 * so the fade animations apply to that switch.
 */
package app.splash;

import android.content.Intent;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;

public final class OpenMenuTask implements Runnable {

    public final SplashActivity activity;

    public OpenMenuTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
