// Stand-in for androidx.core.app.NotificationCompat.Builder under its shrunk name: it is the real
// builder. The library keeps its fields package-private, so the shrunk fields the code assigns are
// kept here and handed on to the builder's setters when a() builds.
package k.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class j_2 extends NotificationCompat.Builder {
    /** The notification being built; its icon goes to setSmallIcon. */
    public Notification t = new Notification();
    /** mColor (COLOR_DEFAULT). */
    public int o = NotificationCompat.COLOR_DEFAULT;
    /** mGroupKey. */
    public String k;
    /** mShowWhen (on by default, as in the library). */
    public boolean i = true;
    /** mContentIntent. */
    public PendingIntent f;
    /** mGroupAlertBehavior (GROUP_ALERT_ALL). */
    public int r = NotificationCompat.GROUP_ALERT_ALL;
    /** mGroupSummary. */
    public boolean l;

    private NotificationCompat.Style style;

    public j_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** setContentTitle. */
    public j_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setContentText. */
    public j_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setLargeIcon. */
    public j_2 f(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    /** setStyle. */
    public j_2 g(NotificationCompat.Style style) {
        this.style = style;
        setStyle(style);
        return this;
    }

    /** build, after handing the shrunk fields on to the builder. */
    public Notification a() {
        setSmallIcon(t.icon);
        setColor(o);
        setGroup(k);
        setShowWhen(i);
        setContentIntent(f);
        setGroupAlertBehavior(r);
        setGroupSummary(l);
        if (style instanceof k_2) {
            ((k_2) style).a();
        }
        return build();
    }

    /** limitCharSequenceLength. */
    public static CharSequence b(CharSequence cs) {
        return limitCharSequenceLength(cs);
    }
}
