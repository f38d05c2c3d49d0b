/*
 * One Robolectric run used as an entry point, asserting nothing. It grants fine location and opens
 * the splash, advances the main looper by 300 ms, and builds the menu from the intent the splash
 * started. It then prints the tab fragments, the active bottom bar item and the visible view tree
 * to standard output.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;

import java.time.Duration;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the host's part. It opens the app at SplashActivity with location granted, lets
 * OpenMenuTask run after its 300 ms and prints what the menu screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused, so the delayed open only runs once the clock advances.
        // Without this, next is null and the print line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Idling runs pending fragment transactions so that getFragments is filled.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            System.out.println("Tab shown: " + fragment.getTag());
        }
        System.out.println("Bottom bar item: " + ((SmoothBottomBar) menu.findViewById(R.id.bottomBar)).getActiveItem());
        // Starting at the decor view also covers views outside the activity's content layout.
        print(menu.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up; View.NO_ID (-1) gives an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id or text print nothing, but their children are still visited one
        // level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
