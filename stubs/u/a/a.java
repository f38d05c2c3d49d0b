// Stand-in for timber.log.Timber under its shrunk name: hands on to the real Timber.
//   a(tag)      -> a tree wrapper b that logs through Timber.tag(tag)
//   c           -> the forest (Timber.asTree()): c.a(msg, args) = Timber.d, c.b(msg, args) = Timber.e
//   b           -> the planted trees, as an array holding the forest itself, which hands each call
//                  on to every tree planted at the time of the call
// Tree members (levels chosen from what the callers log):
//   a(msg, args...) -> d (debug)     b(msg, args...) -> e (error)     c(throwable) -> e (error)
//   d(msg, args...) -> i (info)      e(msg)          -> w (warning)
package u.a;

import timber.log.Timber;

public final class a {
    /** The forest: logs to every planted tree. */
    public static final b c = new b(null);

    /** The planted trees (see the header). */
    public static final b[] b = {c};

    private a() {
    }

    /** Timber.tag(tag) */
    public static b a(String tag) {
        return new b(tag);
    }

    /** A Timber tree under the shrunk name; a null tag means the forest with no explicit tag. */
    public static final class b {
        private final String tag;

        b(String tag) {
            this.tag = tag;
        }

        private Timber.Tree tree() {
            return tag == null ? Timber.asTree() : Timber.tag(tag);
        }

        public void a(String message, Object... args) {
            tree().d(message, args);
        }

        public void b(String message, Object... args) {
            tree().e(message, args);
        }

        public void c(Throwable throwable) {
            tree().e(throwable);
        }

        public void d(String message, Object... args) {
            tree().i(message, args);
        }

        public void e(String message) {
            tree().w(message);
        }
    }
}
