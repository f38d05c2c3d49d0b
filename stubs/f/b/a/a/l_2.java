// Stand-in for Play Billing's queryPurchases task under its shrunk name f.b.a.a.l_2: OK with BillingStore's
// purchases (empty unless a test adds some).
package f.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Purchase.a> {
  public l_2(d client, String skuType) {
  }

  @Override
  public Purchase.a call() {
    return new Purchase.a(u_2.m, BillingStore.purchases());
  }
}
