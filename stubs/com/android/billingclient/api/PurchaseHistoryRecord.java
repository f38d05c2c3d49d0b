// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryRecord (Play Billing is not
// served here): one entry of the purchase history, one per purchase in f.b.a.a.BillingStore. The app only
// counts the entries, so they carry nothing.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
}
