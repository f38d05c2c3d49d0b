/*
 * Adds a goal as the single enabled one: it disables every enabled goal in the shared list,
 * appends the new entry, saves the whole list through the presenter's data manager, then navigates
 * back. The list in state.element must be a non-null ArrayList of Goal. Saving comes before
 * onBackPressed, so the list is stored before the screen closes.
 */
package app.map.marker;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Goal;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AddGoalTask<V> implements Callable {

    public final CircleViewModel presenter;
    public final ObjectRef state;
    public final Goal entry;

    public AddGoalTask(CircleViewModel presenter, ObjectRef state, Goal entry) {
        this.presenter = presenter;
        this.state = state;
        this.entry = entry;
    }

    @Override
    public Object call() {
        int size = ((ArrayList) this.state.element).size();
        for (int i = 0; i < size; i++) {
            if (((Goal) ((ArrayList) this.state.element).get(i)).enabled) {
                ((Goal) ((ArrayList) this.state.element).get(i)).enabled = false;
            }
        }
        ((ArrayList) this.state.element).add(this.entry);
        this.presenter.dataManager.saveGoals((ArrayList) this.state.element);
        this.presenter.getActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
