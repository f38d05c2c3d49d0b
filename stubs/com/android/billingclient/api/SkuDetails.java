// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (Play Billing is not served here):
// one product of the catalog, made only from json a test puts into f.b.a.a.BillingStore.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  /** originalJson */
  public final String a;
  /** the parsed originalJson (productId, type, price, ...) */
  public final JSONObject b;

  public SkuDetails(String originalJson) throws JSONException {
    this.a = originalJson;
    this.b = new JSONObject(originalJson);
  }

  /** getSku */
  public String a() {
    return b.optString("productId");
  }

  @Override
  public String toString() {
    return "SkuDetails: " + a;
  }
}
