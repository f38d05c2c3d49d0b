package app.billing;

import org.jetbrains.annotations.NotNull;

public final class AcknowledgeListener implements f.b.a.a.b {
  public static final AcknowledgeListener instance = new AcknowledgeListener();

  @Override
  public final void a(@NotNull f.b.a.a.g billingResult) {
    p.p.c.h.e(billingResult, "billingResult");
    int responseCode = billingResult.a;
    String debugMessage = billingResult.b;
    p.p.c.h.d(debugMessage, "billingResult.debugMessage");
    u.a.a.a("BillingRepository").a(debugMessage);
    u.a.a.a("BillingRepository").a(String.valueOf(responseCode));
  }
}
