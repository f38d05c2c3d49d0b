// Stand-in for androidx.core.app.NotificationCompat.InboxStyle under its shrunk name: it is the
// real style. The library keeps its fields package-private, so the shrunk fields the code assigns
// are kept here and handed on to the style's setters before the builder builds.
package k.h.b;

import java.util.ArrayList;

import androidx.core.app.NotificationCompat;

public class k_2 extends NotificationCompat.InboxStyle {
    /** mTexts. */
    public ArrayList<CharSequence> e = new ArrayList<>();
    /** mBigContentTitle. */
    public CharSequence b;
    /** mSummaryText. */
    public CharSequence c;
    /** mSummaryTextSet. */
    public boolean d;

    private int linesHandedOn;

    public k_2() {
        super();
    }

    /** Hands the fields on to addLine, setBigContentTitle and setSummaryText. */
    void a() {
        for (; linesHandedOn < e.size(); linesHandedOn++) {
            addLine(e.get(linesHandedOn));
        }
        if (b != null) {
            setBigContentTitle(b);
        }
        if (d) {
            setSummaryText(c);
        }
    }
}
