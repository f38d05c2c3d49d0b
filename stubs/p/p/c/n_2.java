// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its shrunk name (field e = element).
// Only Java code uses it, so it is a plain box like the real one.
package p.p.c;

public final class n_2 implements java.io.Serializable {
    public boolean e;

    @Override
    public String toString() {
        return String.valueOf(e);
    }
}
