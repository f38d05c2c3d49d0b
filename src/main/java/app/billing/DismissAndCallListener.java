/*
 * Closes a dialog and then runs a callback; showProDialog uses it for the buy dialog's tvCancel so
 * the caller's onError runs after the dialog is gone.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

import java.util.concurrent.Callable;

public final class DismissAndCallListener implements View.OnClickListener {
  public final Dialog dialog;
  public final Callable callable;

  @Override
  public final void onClick(View v) {
    try {
      this.dialog.dismiss();
      // The callable's return value is discarded, and anything it throws leaves onClick unwrapped
      // through rethrow.
      this.callable.call();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public DismissAndCallListener(Dialog dialog, Callable callable) {
    super();
    this.dialog = dialog;
    this.callable = callable;
  }

  // Throws checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
