// Stand-in for Play Billing's broadcast manager under its shrunk name f.b.a.a.x: holds the app context (a)
// and the purchases-updated receiver (b) that BillingRepository registers while connecting.
package f.b.a.a;

import android.content.Context;

public class x {
  public final Context a;
  public final y b;

  public x(Context context, i_2 listener) {
    this.a = context;
    this.b = new y(this, listener);
  }
}
