/*
 * Receives the purchase history result that queryPurchases requests and only logs it: the record
 * count, or null when the list is null, then billingResult.a. The records are neither stored nor
 * passed on, so this read changes nothing beyond the log.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class PurchaseHistoryListener implements f.b.a.a.h {
  /**
   * Stateless, so one shared instance serves every queryPurchases call.
   */
  public static final PurchaseHistoryListener instance = new PurchaseHistoryListener();

  @Override
  public final void a(@NotNull f.b.a.a.g billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Timber.tag("BillingRepository")
        .d(new StringBuilder("queryPurchasesAsync INAPP results: ")
        .append(purchaseHistoryRecordList != null ? Integer.valueOf(purchaseHistoryRecordList.size()) : null).toString());
    Timber.tag("BillingRepository")
        .d(new StringBuilder("AAAAAAAAAbillingResult.responseCode: ").append(billingResult.a).toString());
  }
}
