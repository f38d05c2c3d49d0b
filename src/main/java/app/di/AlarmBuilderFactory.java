/*
 * On each get, returns a new AlarmActivityBuilder bound to the given component, whose injector
 * then reads that component's shared view-model factory.
 */
package app.di;

import javax.inject.Provider;

public class AlarmBuilderFactory implements Provider<Object> {

    public final AppComponent component;

    public AlarmBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AlarmActivityBuilder();
    }
}
