// Stand-in for Play Billing's querySkuDetailsAsync task under its shrunk name f.b.a.a.o_2: OK with the
// products of BillingStore's catalog (empty unless a test adds some) of that type and SKUs, on the main
// thread.
package f.b.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class o_2 implements Callable<Void> {
  private final d client;
  private final String skuType;
  private final List<v> skus;
  private final j_2 listener;

  public o_2(d client, String skuType, List<v> skus, Object unused, j_2 listener) {
    this.client = client;
    this.skuType = skuType;
    this.skus = skus;
    this.listener = listener;
  }

  @Override
  public Void call() {
    client.ui.post(() -> listener.a(u_2.m, BillingStore.products(skuType, skus)));
    return null;
  }
}
