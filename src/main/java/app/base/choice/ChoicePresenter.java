/*
 * View model for a choice dialog whose view is a ChoiceHost, holding three lists of strings in
 * LiveData. The options list and the selected list start as empty lists, while catchedIds starts
 * with no value.
 */
package app.base.choice;

import android.app.Activity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.base.mvvm.BaseMapViewModel;
import app.repository.GoalStore;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ChoicePresenter extends BaseMapViewModel<ChoiceHost> {
    @NotNull
    public MutableLiveData<ArrayList<String>> optionsList;
    @NotNull
    public MutableLiveData<ArrayList<String>> selectedOptions;
    @NotNull
    public MutableLiveData<ArrayList<String>> catchedIds = new MutableLiveData<>();

    @Inject
    public ChoicePresenter(@NotNull GoalStore dataManager) {
        super(dataManager);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.selectedOptions = new MutableLiveData<>();

        MutableLiveData<ArrayList<String>> options = new MutableLiveData<>();
        this.optionsList = options;
        options.setValue(new ArrayList<>());
        this.selectedOptions.setValue(new ArrayList<>());
    }

    @NotNull
    public final Activity getActivity() {
        // getViewRef must return the attached host; the null check throws when none is set, before
        // the cast to ChoiceHost is reached.
        Object host = this.getViewRef();
        Intrinsics.checkNotNull(host);
        return ((ChoiceHost) host).getActivity();
    }
}
