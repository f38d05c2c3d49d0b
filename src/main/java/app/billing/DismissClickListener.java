/*
 * Click handler that only dismisses its dialog; showProDialog uses it where no callback should
 * run.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }

  public DismissClickListener(Dialog dialog) {
    super();
    this.dialog = dialog;
  }
}
