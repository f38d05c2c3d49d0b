/*
 * Receives every purchase acknowledgement result from BillingRepository and only logs it under the
 * "BillingRepository" tag, first the debug message and then billingResult.a. It holds no state, so
 * one shared instance serves each call.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class AcknowledgeListener implements f.b.a.a.b {
  public static final AcknowledgeListener instance = new AcknowledgeListener();

  @Override
  public final void a(@NotNull f.b.a.a.g billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    int responseCode = billingResult.a;
    String debugMessage = billingResult.b;
    Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
    Timber.tag("BillingRepository").d(debugMessage);
    Timber.tag("BillingRepository").d(String.valueOf(responseCode));
  }
}
