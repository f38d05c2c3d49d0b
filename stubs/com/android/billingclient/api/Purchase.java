// Stand-in for Play Billing's com.android.billingclient.api.Purchase (Play Billing is not served here):
// a purchase as the Play Store reports it. Only the f.b.a.a.BillingStore test hook or a test's own call
// ever makes one; nothing in the stand-in does.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  /** originalJson */
  public final String a;
  /** signature */
  public final String b;
  /** the parsed originalJson */
  public final JSONObject c;

  public Purchase(String originalJson, String signature) throws JSONException {
    this.a = originalJson;
    this.b = signature;
    this.c = new JSONObject(originalJson);
  }

  /** getPurchaseState: PENDING (2) when the json's purchaseState is 4, PURCHASED (1) otherwise. */
  public int a() {
    return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Purchase && a.equals(((Purchase) other).a) && String.valueOf(b).equals(String.valueOf(((Purchase) other).b));
  }

  @Override
  public int hashCode() {
    return a.hashCode();
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + a;
  }

  /** PurchasesResult: the purchases (field a); the app reads no more of it than that. */
  public static class a {
    public final List<Purchase> a;

    public a(f.b.a.a.g result, List<Purchase> purchases) {
      this.a = purchases;
    }
  }
}
