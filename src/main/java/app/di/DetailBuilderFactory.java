/*
 * On each get, returns a new DetailBuilder bound to the given menu activity injector, so the
 * fragment injectors it creates reach that injector's component.
 */
package app.di;

import javax.inject.Provider;

public class DetailBuilderFactory implements Provider<Object> {

    public final AppComponent.MenuActivityInjector menuActivityInjector;

    public DetailBuilderFactory(AppComponent.MenuActivityInjector builder) {
        this.menuActivityInjector = builder;
    }

    @Override
    public Object get() {
        return menuActivityInjector.new DetailBuilder();
    }
}
