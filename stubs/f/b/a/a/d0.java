// Stand-in for Play Billing's acknowledgePurchase task under its shrunk name f.b.a.a.d0: OK when
// BillingStore holds a purchase with that token (which it then records as acknowledged), ITEM_NOT_OWNED
// otherwise; answered on the main thread.
package f.b.a.a;

import java.util.concurrent.Callable;

public class d0 implements Callable<Void> {
  private final d client;
  private final a params;
  private final b listener;

  public d0(d client, a params, b listener) {
    this.client = client;
    this.params = params;
    this.listener = listener;
  }

  @Override
  public Void call() {
    final g result = BillingStore.acknowledge(params.a) ? u_2.m : u_2.q;
    client.ui.post(() -> listener.a(result));
    return null;
  }
}
