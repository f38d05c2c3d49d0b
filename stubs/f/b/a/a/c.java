// Stand-in for Play Billing's BillingClient under its shrunk name f.b.a.a.c (Play Billing is not served
// here); f.b.a.a.d is the one implementation.
package f.b.a.a;

import android.app.Activity;

public abstract class c {
  /** isReady */
  public abstract boolean a();

  /** launchBillingFlow */
  public abstract g b(Activity activity, f_2 params);
}
