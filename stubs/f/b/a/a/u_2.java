// Stand-in for Play Billing's table of BillingResults under its shrunk name f.b.a.a.u_2 (Play Billing is
// not served here). Codes as in BillingClient.BillingResponseCode: -3 SERVICE_TIMEOUT, -2
// FEATURE_NOT_SUPPORTED, -1 SERVICE_DISCONNECTED, 0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 5
// DEVELOPER_ERROR, 6 ERROR, 8 ITEM_NOT_OWNED; each chosen from where BillingRepository uses it.
package f.b.a.a;

public final class u_2 {
  /** acknowledge not supported by the connected service (feature flag m off) */
  public static final g b = new g(-2, "Client does not support acknowledging purchases.");
  /** no Play Store billing service on the device */
  public static final g c = new g(3, "Billing service unavailable on device.");
  /** already connecting */
  public static final g d = new g(5, "Client is already in the process of connecting to billing service.");
  /** empty SKU type */
  public static final g g_3 = new g(5, "SKU type can't be empty.");
  /** empty purchase token */
  public static final g k = new g(5, "Invalid purchase token.");
  /** the query failed */
  public static final g l = new g(6, "An internal error occurred.");
  /** OK */
  public static final g m = new g(0, "");
  /** not connected */
  public static final g n = new g(-1, "Service connection is disconnected.");
  /** timed out */
  public static final g o = new g(-3, "Timeout communicating with service.");
  /** the billing flow ended without a purchase */
  public static final g p = new g(1, "User canceled.");
  /** acknowledging a token the store does not hold */
  public static final g q = new g(8, "Item not owned.");

  private u_2() {
  }
}
