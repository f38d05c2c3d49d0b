// Stand-in for okhttp3.logging.HttpLoggingInterceptor under its shrunk name. The real class is
// final, so this Interceptor holds a real HttpLoggingInterceptor and hands each call on to it,
// with the level set in the shrunk field b_3 (a_2 stands for HttpLoggingInterceptor.Level).
package r.r0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements Interceptor {

    /** HttpLoggingInterceptor.Level under its shrunk name (the app sets NONE). */
    public enum a_2 {
        NONE(HttpLoggingInterceptor.Level.NONE);

        final HttpLoggingInterceptor.Level level;

        a_2(HttpLoggingInterceptor.Level level) {
            this.level = level;
        }
    }

    /** The logging level (the real class's level). */
    public volatile a_2 b_3 = a_2.NONE;

    private final HttpLoggingInterceptor interceptor;

    /**
     * The shrunk form of HttpLoggingInterceptor(logger) with default arguments: bit 1 of
     * defaultsMask set means the default logger.
     */
    public a(HttpLoggingInterceptor.Logger logger, int defaultsMask) {
        this.interceptor = (defaultsMask & 1) != 0 || logger == null
                ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.setLevel(b_3.level);
        return interceptor.intercept(chain);
    }
}
