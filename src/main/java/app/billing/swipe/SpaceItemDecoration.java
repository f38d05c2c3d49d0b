package app.billing.swipe;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import p.p.c.h;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      h.e(outRect, "outRect");
      h.e(view, "view");
      h.e(parent, "parent");
      h.e(state, "state");
      int p = this.spacing;
      outRect.bottom = p;
   }

   public SpaceItemDecoration(int spacing) {
     super();
      this.spacing = spacing;
   }

   public final int spacing;
}
