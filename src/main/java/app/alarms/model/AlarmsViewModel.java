/*
 * Map view model for the alarms screen, built on BaseMapViewModel with a GoalStore. It adds two
 * nullable GoogleApiClient fields that nothing in this class assigns.
 */
package app.alarms.model;

import app.base.mvvm.BaseMapViewModel;
import app.repository.GoalStore;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmsViewModel extends BaseMapViewModel<Object> {
    @Nullable
    public GoogleApiClient alarmData;
    @Nullable
    public GoogleApiClient googleApiClient;

    @Inject
    public AlarmsViewModel(@NotNull GoalStore dataManager) {
        super(dataManager);
        // The null check runs only after the super constructor has already taken the store.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    }
}
