/*
 * Callable that resets the presenter's colour style to 0 and returns the Kotlin Unit instance.
 */
package app.map.marker;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTask<V> implements Callable {

    public final CircleViewModel presenter;

    public ClearTask(CircleViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call() {
        this.presenter.setColorStyle(0);
        return Unit.INSTANCE;
    }
}
