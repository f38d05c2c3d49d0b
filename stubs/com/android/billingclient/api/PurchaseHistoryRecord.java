// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryRecord (Play Billing is not
// served here): one entry of the purchase history, made from the purchases in f.b.a.a.BillingStore.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
  /** originalJson */
  public final String a;
  /** signature */
  public final String b;
  public final JSONObject c;

  public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
    this.a = originalJson;
    this.b = signature;
    this.c = new JSONObject(originalJson);
  }

  @Override
  public String toString() {
    return "PurchaseHistoryRecord. Json: " + a;
  }
}
