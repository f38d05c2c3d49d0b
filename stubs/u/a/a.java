// Stand-in for timber.log.Timber under its shrunk name: hands on to the real Timber.
//   a(tag)      -> a tree wrapper b that logs through Timber.tag(tag)
// Tree members (levels chosen from what the callers log):
//   a(msg, args...) -> d (debug)     e(msg) -> w (warning)
package u.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    /** Timber.tag(tag) */
    public static b a(String tag) {
        return new b(tag);
    }

    /** A Timber tree under the shrunk name. */
    public static final class b {
        private final String tag;

        b(String tag) {
            this.tag = tag;
        }

        public void a(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void e(String message) {
            Timber.tag(tag).w(message);
        }
    }
}
