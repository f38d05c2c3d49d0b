package app.base.choice;

import android.app.Activity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.base.mvvm.BaseMapViewModel;
import app.repository.GoalStore;

import k.p.p_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the choice screen. Its host must be bound before getActivity or either dialog
 * listener runs.
 */
public final class ChoicePresenter extends BaseMapViewModel<ChoiceHost> {
    @NotNull
    public p_2<ArrayList<String>> optionsList;
    @NotNull
    public p_2<ArrayList<String>> selectedOptions;
    @NotNull
    public p_2<ArrayList<String>> catchedIds = new p_2<>();

    @Inject
    public ChoicePresenter(@NotNull GoalStore dataManager) {
        super(dataManager);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.selectedOptions = new p_2<>();

        // Each holder gets its own new empty list here at construction.
        p_2<ArrayList<String>> options = new p_2<>();
        this.optionsList = options;
        options.i(new ArrayList<>());
        this.selectedOptions.i(new ArrayList<>());
    }

    @NotNull
    public final Activity getActivity() {
        Object host = this.getViewRef();
        Intrinsics.checkNotNull(host);
        Activity activity = ((ChoiceHost) host).getActivity();
        return activity;
    }
}
