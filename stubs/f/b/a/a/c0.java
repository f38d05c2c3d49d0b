// Stand-in for Play Billing's queryPurchaseHistoryAsync task under its shrunk name f.b.a.a.c0: answers OK
// with the history of BillingStore's purchases (empty unless a test adds some), on the main thread.
package f.b.a.a;

import java.util.concurrent.Callable;

public class c0 implements Callable<Void> {
  private final d client;
  private final h listener;

  public c0(d client, String skuType, h listener) {
    this.client = client;
    this.listener = listener;
  }

  @Override
  public Void call() {
    client.ui.post(() -> listener.a(u_2.m, BillingStore.history()));
    return null;
  }
}
