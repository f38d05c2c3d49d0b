package app.billing.swipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelio.enes.notifier.R;

import k.t.b.k_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeleteSwipeCallback extends k_2.d {

      @Override
        public void g(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        final Context context = this.context;
        n.a.a.a.a.a act = new n.a.a.a.a.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        act.j = Color.WHITE;
        act.f = context.getColor(R.color.deleteColor);
        act.g = R.drawable.ic_delete_white;
        act.i = context.getString(R.string.delete);

        try {
            if (act.e == 1) {

            float buttonWidthWithoutPadding = act.d;
            if (!(buttonWidthWithoutPadding > 0.0F) && buttonWidthWithoutPadding < 0.0F) {

                // --- COLOR
                if (act.f != 0) {
                    ColorDrawable p = new ColorDrawable(act.f);
                    p.setBounds(act.c.itemView.getRight() + (int) act.d, act.c.itemView.getTop(), act.c.itemView.getRight(), act.c.itemView.getBottom());
                    p.draw(act.a);
                }

                int imageHeight = 0;
                int imageRight = act.c.itemView.getRight();

                // -- IMAGE
                if (act.g != 0 && act.d < -act.h) {
                    Drawable deleteIcon = act.b.getContext().getDrawable(act.g);
                    if (deleteIcon != null) {
                        imageHeight = deleteIcon.getIntrinsicHeight();
                        int halfIcon = imageHeight / 2;
                        int top = act.c.itemView.getTop();
                        int bottom = act.c.itemView.getBottom();
                        top += (bottom - top) / 2 - halfIcon;

                        imageRight = act.c.itemView.getRight() - act.h - halfIcon * 2;


                        int itemRight = act.c.itemView.getRight();
                        deleteIcon.setBounds(imageRight, top, itemRight - act.h, deleteIcon.getIntrinsicHeight() + top);
                        deleteIcon.draw(act.a);
                    }
                }


                // -- TEXT
                String label = act.i;
                if (label != null && label.length() > 0 && act.d < -act.h - imageHeight) {
                    TextPaint p = new TextPaint();
                    p.setAntiAlias(true);
                    float textSizeSp = (float) 14;
                    Resources res = act.b.getContext().getResources();

                    int unit = TypedValue.COMPLEX_UNIT_SP;
                    p.setTextSize(TypedValue.applyDimension(unit, textSizeSp, res.getDisplayMetrics()));
                    p.setColor(act.j);
                    if (act.k != null) {
                        p.setTypeface(act.k);
                    }

                    float textWidth = p.measureText(act.i);

                    int y = act.c.itemView.getTop();
                    double itemTop = (double) y;
                    double halfHeight = (act.c.itemView.getBottom() - y) / 2.0;
                    double center = itemTop + halfHeight;
                    int textY = (int) (center + (double) (p.getTextSize() / (float) 2));

                    int margin;
                    if (imageRight == act.c.itemView.getRight()) {
                        margin = act.h;
                    } else {
                        margin = act.h / 2;
                    }

                    float textX = imageRight - textWidth - margin;
                    Canvas canvas = act.a;
                    canvas.drawText(act.i, textX, (float) textY, p);

                }
            }
            }
        } catch (Exception e) {
            Log.e(n.a.a.a.a.a.class.getName(), e.getMessage());
        }

    super.g(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public DeleteSwipeCallback(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int e(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // swipe to the left only, no dragging
        return 1028;
    }

    @Override
    public boolean h(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    public final Context context;
}
