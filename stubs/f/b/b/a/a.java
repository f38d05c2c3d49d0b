// Stand-in for the shrunk string-builder helper (StringBuilder started with a text, as Kotlin's
// string templates compile to): n(text) is new StringBuilder().append(text).
package f.b.b.a;

public final class a {
    private a() {
    }

    public static StringBuilder n(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
