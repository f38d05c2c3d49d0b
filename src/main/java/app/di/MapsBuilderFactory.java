/*
 * On each get, returns a new MapsActivityBuilder bound to the given component, whose injector sets
 * the shared view-model factory.
 */
package app.di;

import javax.inject.Provider;

public class MapsBuilderFactory implements Provider<Object> {

    public final AppComponent component;

    public MapsBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MapsActivityBuilder();
    }
}
