// Stand-in for Play Billing's PurchasesUpdatedListener under its shrunk name f.b.a.a.i_2.
package f.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
  /** onPurchasesUpdated */
  void a(g billingResult, List<Purchase> purchases);
}
