/*
 * Removes an alarm when its row is swiped away and offers an undo through a snackbar. The swiped
 * Goal and its adapter position are captured before removal, so the undo listener can put the same
 * object back at the same index. After both the removal and the undo, the adapter's list is
 * written back to the fragment's view model, so the stored alarms follow the visible ones.
 */
package app.alarms;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.alvelio.enes.notifier.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.alarm.list.AlarmAdapter;
import app.billing.swipe.DeleteSwipeCallback;
import app.model.Goal;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmSwipeCallback extends DeleteSwipeCallback {
    public final AlarmsFragment fragment;

    public AlarmSwipeCallback(AlarmsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The position is read once, and the undo closure reuses this same index.
        final int position = viewHolder.getAdapterPosition();
        Object item = fragment.getAlarmsViewModel().getAlarmAdapter().alarms.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "alarmsViewModel.alarmAdapter.getAlarms()[position]");
        final Goal goal = (Goal) item;
        AlarmAdapter alarmAdapter = fragment.getAlarmsViewModel().getAlarmAdapter();
        alarmAdapter.alarms.remove(position);
        alarmAdapter.notifyItemRemoved(position);
        // Example: with three rows and a swipe at position 1, the list drops to two, and rows from
        // 1 onward are rebound, with 2 passed as the count.
        alarmAdapter.notifyItemRangeChanged(position, alarmAdapter.alarms.size());
        fragment.getAlarmsViewModel().setAlarms(fragment.getAlarmsViewModel().getAlarmAdapter().alarms);
        // Every swipe direction other than left shows the archived message.
        String itemRemovedMsg = direction == ItemTouchHelper.LEFT ? "Item was removed from the list."
                : "Item was archived from the list";
        // The snackbar is anchored to the fragment's base layout and stays for LENGTH_LONG.
        final Snackbar snackBar = Snackbar
                .make((RelativeLayout) fragment.findCachedView(R.id.alarmBaseLayout),
                        itemRemovedMsg, Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackBar, "Snackbar\n               \u2026ONG\n                    )");
        snackBar.setAction(fragment.getString(R.string.undo), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlarmAdapter adapter = fragment.getAlarmsViewModel().getAlarmAdapter();
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(goal, "alarm");
                // Reinserting at the captured position restores the original order, and the view
                // then scrolls so the restored row is visible.
                adapter.alarms.add(position, goal);
                adapter.notifyItemInserted(position);
                adapter.notifyItemRangeChanged(position, adapter.alarms.size());
                ((RecyclerView) fragment.findCachedView(R.id.rvAlarm)).scrollToPosition(position);
                fragment.getAlarmsViewModel().setAlarms(fragment.getAlarmsViewModel().getAlarmAdapter().alarms);
            }
        });
        snackBar.show();
    }
}
