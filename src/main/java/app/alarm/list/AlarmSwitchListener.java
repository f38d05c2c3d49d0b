/*
 * Tap handler for a row's Lottie switch. It ignores the clicked view and passes the holder's
 * switchView, plus the position from bind time, to the adapter's
 * ItemActionListener.onAnimationTap.
 */
package app.alarm.list;

import android.view.View;

import app.billing.swipe.ItemActionListener;

public final class AlarmSwitchListener implements View.OnClickListener {
   public final AlarmAdapter adapter;
   public final AlarmAdapter.AlarmViewHolder holder;
   public final int position;

   public AlarmSwitchListener(AlarmAdapter adapter, AlarmAdapter.AlarmViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ItemActionListener listener = this.adapter.listener;
      listener.onAnimationTap(this.holder.switchView, this.position);
   }
}
