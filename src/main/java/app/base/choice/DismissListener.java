/*
 * Shared click listener with no state, created once in the static block and held in INSTANCE, that
 * only dismisses the clicked dialog.
 */
package app.base.choice;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener INSTANCE;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   static {
      DismissListener instance = new DismissListener();
      INSTANCE = instance;
   }
}
