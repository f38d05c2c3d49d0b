/*
 * Base ItemTouchHelper callback for RecyclerView rows that can be swiped left but not dragged.
 * While a row slides, it draws a deleteColor background, the ic_delete_white icon and a white
 * delete label. Subclasses supply onSwiped to act on the swipe. The context passed in provides the
 * color and string resources.
 */
package app.billing.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelio.enes.notifier.R;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeleteSwipeCallback extends ItemTouchHelper.Callback {

      @Override
        public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        final Context context = this.context;
        RecyclerViewSwipeDecorator decorator = new RecyclerViewSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        decorator.setSwipeLeftTextColor(Color.WHITE);
        decorator.setSwipeLeftBackgroundColor(context.getColor(R.color.deleteColor));
        decorator.setSwipeLeftActionIconId(R.drawable.ic_delete_white);
        decorator.setSwipeLeftLabel(context.getString(R.string.delete));

        decorator.decorate();

    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public DeleteSwipeCallback(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // swipe to the left only, no dragging
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Always false, matching the zero drag flags, so no item is ever reordered.
        return false;
    }

    public final Context context;
}
