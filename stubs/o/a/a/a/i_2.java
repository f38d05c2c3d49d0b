// Stand-in for the dialog builder of the permission dialog library (not served) under its shrunk name
// o.a.a.a.i_2: builds a plain android.app.Dialog (a_4) holding a title (c), a message (e, hidden until
// shown), a third text (d), and two buttons, k_3 (negative, left) and l (positive, right), both hidden
// until shown. A click on l calls m.onClick, a click on k_3 calls n.onClick; the buttons do not close
// the dialog themselves.
package o.a.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.base.splash.OnDialogClickListener;

public class i_2 {
    private static WeakReference<i_2> lastBuilt = new WeakReference<>(null);

    /** The dialog. */
    public final Dialog a_4;
    /** The title. */
    public final TextView c;
    /** A secondary text under the title. */
    public final TextView d;
    /** The message (GONE until made visible). */
    public final TextView e;
    /** The negative button (GONE until made visible); its click calls n. */
    public final Button k_3;
    /** The positive button (GONE until made visible); its click calls m. */
    public final Button l;
    /** Listener of the positive button l. */
    public OnDialogClickListener m;
    /** Listener of the negative button k_3. */
    public OnDialogClickListener n;
    /** Whether the dialog takes the full screen width (the caller sets the window up). */
    public boolean q;

    public i_2(Activity activity, p_2 type) {
        a_4 = new Dialog(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        c = new TextView(activity);
        c.setTextSize(18);
        content.addView(c);

        d = new TextView(activity);
        content.addView(d);

        e = new TextView(activity);
        e.setVisibility(View.GONE);
        e.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(e);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        k_3 = new Button(activity);
        k_3.setVisibility(View.GONE);
        buttons.addView(k_3);
        l = new Button(activity);
        l.setVisibility(View.GONE);
        buttons.addView(l);
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m != null) {
                    m.onClick(v);
                }
            }
        });
        k_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (n != null) {
                    n.onClick(v);
                }
            }
        });

        a_4.setContentView(content);
        lastBuilt = new WeakReference<>(this);
    }

    /** Test hook: the dialog builder made last (null once collected). */
    public static i_2 getLastBuilt() {
        return lastBuilt.get();
    }
}
