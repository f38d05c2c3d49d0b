// The Play Store that the Play Billing stand-in (f.b.a.a.d) talks to once connected: not part of Play
// Billing, only an in-memory catalog and purchase list, both EMPTY by default. Nothing in the app, a
// setting or the start fills them; only a test's own call does.
//
// Test hooks:
//   BillingStore.addProduct(json)        a product, e.g. {"productId":"notifier_pro_mode","type":"inapp","price":"$1.99"}
//   BillingStore.addPurchase(json, sig)  a purchase, e.g. {"productId":"notifier_pro_mode","purchaseToken":"t1"}
//                                        ("purchaseState":4 makes it PENDING, else PURCHASED)
//   BillingStore.clear()                 empties both (static state: clear it between tests)
//   BillingStore.isAcknowledged(token)   whether the client has acknowledged that purchase (as the Play
//                                        Store records it)
//   BillingStore.awaitBackground()       waits until the client's queued queries ran; their answers are then
//                                        posted on the main looper (shadowOf(getMainLooper()).idle()).
// The client only connects when the Play Store billing service is "installed", which a test does with
// Robolectric's own shadows before BillingRepository.initBillingClient():
//   ResolveInfo info = new ResolveInfo(); info.serviceInfo = new ServiceInfo();
//   info.serviceInfo.packageName = "com.android.vending";
//   info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
//   shadowOf(packageManager).addResolveInfoForIntent(new Intent("com.android.vending.billing.InAppBillingService.BIND")
//       .setPackage("com.android.vending"), info);
// (Robolectric's bindService then succeeds and calls onServiceConnected when the main looper runs.)
// Without it the client reports BILLING_UNAVAILABLE and stays not ready.
package f.b.a.a;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class BillingStore {
  private static final List<SkuDetails> catalog = new ArrayList<>();
  private static final List<Purchase> purchases = new ArrayList<>();
  private static final List<String> acknowledged = new ArrayList<>();

  private BillingStore() {
  }

  public static synchronized void addProduct(String skuDetailsJson) {
    try {
      catalog.add(new SkuDetails(skuDetailsJson));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static synchronized void addPurchase(String originalJson, String signature) {
    try {
      purchases.add(new Purchase(originalJson, signature));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static synchronized void clear() {
    catalog.clear();
    purchases.clear();
    acknowledged.clear();
  }

  public static synchronized boolean isAcknowledged(String purchaseToken) {
    return acknowledged.contains(purchaseToken);
  }

  /** Records the purchase with that token as acknowledged; false when the store holds no such purchase. */
  static synchronized boolean acknowledge(String purchaseToken) {
    for (Purchase purchase : purchases) {
      if (purchase.c.optString("purchaseToken", purchase.c.optString("token")).equals(purchaseToken)) {
        acknowledged.add(purchaseToken);
        return true;
      }
    }
    return false;
  }

  public static void awaitBackground() throws Exception {
    d.executor.submit(() -> null).get();
  }

  static synchronized List<SkuDetails> products(String type, List<v> skus) {
    List<SkuDetails> found = new ArrayList<>();
    for (SkuDetails details : catalog) {
      for (v sku : skus) {
        if (sku.a.equals(details.a()) && type.equals(details.b.optString("type", type))) {
          found.add(details);
          break;
        }
      }
    }
    return found;
  }

  static synchronized List<Purchase> purchases() {
    return new ArrayList<>(purchases);
  }

  static synchronized List<PurchaseHistoryRecord> history() {
    List<PurchaseHistoryRecord> records = new ArrayList<>();
    for (int i = 0; i < purchases.size(); i++) {
      records.add(new PurchaseHistoryRecord());
    }
    return records;
  }
}
