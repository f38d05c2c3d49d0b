/*
 * On each get, returns a new MenuActivityBuilder bound to the given component, whose injector sets
 * up fragment dispatch and the view-model factory.
 */
package app.di;

import javax.inject.Provider;

public class MenuBuilderFactory implements Provider<Object> {

    public final AppComponent component;

    public MenuBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MenuActivityBuilder();
    }
}
