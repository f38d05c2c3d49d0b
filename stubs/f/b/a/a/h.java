// Stand-in for Play Billing's PurchaseHistoryResponseListener under its shrunk name f.b.a.a.h.
package f.b.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface h {
  /** onPurchaseHistoryResponse */
  void a(g billingResult, List<PurchaseHistoryRecord> records);
}
