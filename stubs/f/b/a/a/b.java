// Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its shrunk name f.b.a.a.b.
package f.b.a.a;

public interface b {
  /** onAcknowledgePurchaseResponse */
  void a(g billingResult);
}
