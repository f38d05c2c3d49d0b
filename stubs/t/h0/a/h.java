// Stand-in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under its shrunk name. The real
// class is final (made by create / createAsync / createWithScheduler), so this CallAdapter.Factory
// holds the real factory for the same arguments and hands each call on to it.
package t.h0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory factory;

    public h(Scheduler scheduler, boolean isAsync) {
        if (isAsync) {
            this.factory = RxJava2CallAdapterFactory.createAsync();
        } else if (scheduler != null) {
            this.factory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
        } else {
            this.factory = RxJava2CallAdapterFactory.create();
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
