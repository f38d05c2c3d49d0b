// Stand-in for Play Billing's BillingResult under its shrunk name f.b.a.a.g (Play Billing is not served
// here): a response code (field a) and a debug message (field b, never null).
package f.b.a.a;

public class g {
  /** responseCode */
  public int a;
  /** debugMessage */
  public String b;

  public g(int responseCode, String debugMessage) {
    this.a = responseCode;
    this.b = debugMessage == null ? "" : debugMessage;
  }

  @Override
  public String toString() {
    return "Response Code: " + a + ", Debug Message: " + b;
  }
}
