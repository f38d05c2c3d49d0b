// Stand-in for Play Billing's per-SKU query parameter under its shrunk name f.b.a.a.v: field a is the SKU.
package f.b.a.a;

public class v {
  public final String a;

  public v(String sku, Object unused) {
    this.a = sku;
  }
}
