// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its shrunk name: like the real
// marker it is never instantiated; callers pass null.
package p.p.c;

public final class f_2 {
    private f_2() {
    }
}
