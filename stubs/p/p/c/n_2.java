// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its shrunk name (field e = element).
// Only Java code uses it, so it is a plain box like the real one.
package p.p.c;

public final class n_2 {
    public boolean e;
}
