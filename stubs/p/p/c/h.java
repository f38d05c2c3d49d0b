// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name: hands on to the real library.
package p.p.c;

import kotlin.jvm.internal.Intrinsics;

public final class h {
    private h() {
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
