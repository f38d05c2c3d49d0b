// Stand-in for Play Billing's AcknowledgePurchaseParams under its shrunk name f.b.a.a.a (Play Billing
// is not served here): field a is the purchase token.
package f.b.a.a;

public class a {
  /** purchaseToken */
  public String a;

  public a(Object unused) {
  }
}
