/*
 * Forwards a click to a callback along with the fixed position it was built with, so one callback
 * can serve many views and tell them apart by that position.
 */
package com.alvelio.enes.notifier.generated.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public final IndexedClickCallback callback;
  public final int position;

  public IndexedClickListener(IndexedClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface IndexedClickCallback {
    void onItemClick(int position, View view);
  }
}
