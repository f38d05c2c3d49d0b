// Stand-in for Play Billing's BillingClientStateListener under its shrunk name f.b.a.a.e.
package f.b.a.a;

public interface e {
  /** onBillingServiceDisconnected */
  void b();

  /** onBillingSetupFinished */
  void c(g billingResult);
}
