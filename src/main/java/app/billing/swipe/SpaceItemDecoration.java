/*
 * RecyclerView decoration that leaves a fixed gap below each item.
 */
package app.billing.swipe;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // Only the bottom is set. With spacing 16, each item, the last included, gets 16 px below
      // it; the other sides keep whatever outRect already holds.
      outRect.bottom = this.spacing;
   }

   public SpaceItemDecoration(int spacing) {
     super();
      this.spacing = spacing;
   }

   /**
    * Pixels, applied unchanged; no density conversion happens here.
    */
   public final int spacing;
}
