/*
 * Handles taps on alarm list rows. A row click shows the view's progress and opens that alarm, and
 * a tap on a row's animation toggles the alarm's enabled flag. Both methods index straight into
 * the list the presenter's data manager returns, so the index must be valid for that list. After a
 * toggle, the same list is pushed to the presenter and its adapter, except on the pro-dialog path,
 * where the callback does that push itself.
 */
package app.alarms;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import app.billing.BillingRepository;
import app.billing.swipe.ItemActionListener;
import app.model.Goal;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmItemListener implements ItemActionListener {
    public final AlarmDetailViewModel presenter;

    public AlarmItemListener(AlarmDetailViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(@NotNull View v, int index) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The view reference must be non-null; checkNotNull throws before progress is shown if it
        // is not.
        Object viewReference = presenter.getViewRef();
        Intrinsics.checkNotNull(viewReference);
        ((AlarmListView) viewReference).showProgress();
        AlarmListView alarmListView = (AlarmListView) viewReference;
        ArrayList<Goal> alarms = presenter.dataManager.getAlarms();
        Intrinsics.checkNotNull(alarms);
        Object item = alarms.get(index);
        Intrinsics.checkNotNullExpressionValue(item, "dataManager.getAlarms()!![index]");
        alarmListView.openAlarm((Goal) item);
    }

    @Override
    public void onAnimationTap(@NotNull final LottieAnimationView law, final int index) {
        Intrinsics.checkNotNullParameter(law, "law");
        final ArrayList<Goal> alarms = presenter.dataManager.getAlarms();
        Intrinsics.checkNotNull(alarms);
        Goal alarm = alarms.get(index);
        // Turning an alarm off never needs a purchase; only turning one on is gated.
        if (alarm.enabled) {
            presenter.fadeIn(law);
            alarms.get(index).enabled = false;
        } else {
            presenter.getRepository();
            if (BillingRepository.purchaseSucceeded) {
                presenter.fadeOut(law);
                alarms.get(index).enabled = true;
            } else {
                // Without a purchase, the list is scanned for any enabled alarm, and if none is
                // on, the tapped one may be enabled directly.
                boolean anyEnabled = false;
                for (Goal goal : alarms) {
                    if (goal.enabled) {
                        anyEnabled = true;
                    }
                }
                if (!anyEnabled) {
                    presenter.fadeOut(law);
                    alarms.get(index).enabled = true;
                } else {
                    // Otherwise the callback turns off every enabled alarm, refreshing each
                    // changed row, then enables the tapped one. Example: A is on and B is off, and
                    // B is tapped without a purchase; the callback clears A, notifies row 0 and
                    // enables B.
                    presenter.getRepository().showProDialog(presenter.getActivity(), false,
                            new Callable<Unit>() {
                                @Override
                                public Unit call() {
                                    int length = alarms.size();
                                    for (int i = 0; i < length; i++) {
                                        if (alarms.get(i).enabled) {
                                            alarms.get(i).enabled = false;
                                            presenter.getAlarmAdapter().notifyItemChanged(i);
                                        }
                                    }
                                    presenter.fadeOut(law);
                                    alarms.get(index).enabled = true;
                                    presenter.setAlarms(alarms);
                                    presenter.getAlarmAdapter().setAlarms(alarms);
                                    return Unit.INSTANCE;
                                }
                            });
                    // Returning here skips the save below, so nothing is stored until the callback
                    // runs.
                    return;
                }
            }
        }
        presenter.setAlarms(alarms);
        presenter.getAlarmAdapter().setAlarms(alarms);
    }
}
