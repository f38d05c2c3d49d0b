// Stand-in for androidx.recyclerview.widget.ItemTouchHelper under its shrunk name: it is the real
// helper; its nested d is the real ItemTouchHelper.Callback under shrunk method names.
package k.t.b;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends ItemTouchHelper {

    public k_2(d callback) {
        super(callback);
    }

    /** ItemTouchHelper.Callback: e, h, i, g are getMovementFlags, onMove, onSwiped, onChildDraw. */
    public abstract static class d extends ItemTouchHelper.Callback {

        public abstract int e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void i(RecyclerView.ViewHolder viewHolder, int direction);

        /** The library's onChildDraw (moves the swiped row). */
        public void g(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return e(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return h(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            i(viewHolder, direction);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            g(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
