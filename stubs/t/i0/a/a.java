// Stand-in for retrofit2.converter.gson.GsonConverterFactory under its shrunk name. The real class
// is final (made by create(gson)), so this Converter.Factory holds GsonConverterFactory.create(gson)
// and hands the response-body converter on to it (the app's API sends no request bodies).
package t.i0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a extends Converter.Factory {
    private final GsonConverterFactory factory;

    public a(Gson gson) {
        this.factory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }
}
