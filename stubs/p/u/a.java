// Stand-in for kotlin.text.Charsets under its shrunk name: field a is Charsets.UTF_8.
package p.u;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a {
    /** Charsets.UTF_8 */
    public static final Charset a = Charsets.UTF_8;

    private a() {
    }
}
