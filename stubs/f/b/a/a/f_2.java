// Stand-in for Play Billing's BillingFlowParams under its shrunk name f.b.a.a.f_2, with its builder f_2.a
// (field a: the SkuDetails to buy; a() builds). The stand-in buys nothing, so the params keep nothing.
package f.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
  public static class a {
    public ArrayList<SkuDetails> a;

    public a(Object unused) {
    }

    public f_2 a() {
      return new f_2();
    }
  }
}
