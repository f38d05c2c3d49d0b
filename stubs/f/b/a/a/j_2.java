// Stand-in for Play Billing's SkuDetailsResponseListener under its shrunk name f.b.a.a.j_2.
package f.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j_2 {
  /** onSkuDetailsResponse */
  void a(g billingResult, List<SkuDetails> skuDetailsList);
}
