/*
 * Click listener for a whole alarm row that passes the clicked view and the position it was built
 * with to the adapter's ItemActionListener.onItemClick.
 */
package app.alarm.list;

import android.view.View;

import app.billing.swipe.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmItemClickListener implements View.OnClickListener {
   public final AlarmAdapter adapter;
   public final int position;

   public AlarmItemClickListener(AlarmAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View it) {
      // The listener is read from the adapter at click time, not when this object is built.
      ItemActionListener listener = this.adapter.listener;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      listener.onItemClick(it, this.position);
   }
}
