/*
 * Builds the Gson that the converter factory uses for every request and response body.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Provider {

    public final NetworkModule module;

    public GsonProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Dates must match this pattern exactly, with no zone or fraction of a second, or parsing
        // fails.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        return gson;
    }
}
