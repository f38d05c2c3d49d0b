/*
 * Starts the purchase flow for one product when the buy dialog's button is tapped. showProDialog
 * builds it with the repository, the dialog, the product details and the activity; onClick
 * dismisses the dialog first, wraps the single SkuDetails in flow params and calls b on the
 * repository's billingClient with the activity and those params.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BuyClickListener implements View.OnClickListener {
  public final BillingRepository repository;
  public final Dialog dialog;
  public final SkuDetails details;
  public final Activity activity;

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    f.b.a.a.f_2.a paramsBuilder = new f.b.a.a.f_2.a(null);
    SkuDetails skuDetails = this.details;
    ArrayList<SkuDetails> detailsList = new ArrayList<>();
    detailsList.add(skuDetails);
    paramsBuilder.a = detailsList;
    f.b.a.a.f_2 params = paramsBuilder.a();
    Intrinsics.checkNotNullExpressionValue(params, "BillingFlowParams\n      \u2026\n                .build()");
    // billingClient is read at click time, not when the listener is built, so a client replaced
    // meanwhile by initBillingClient is the one used; if it was never set the click throws.
    f.b.a.a.c playStoreBillingClient = repository.billingClient;
    if (playStoreBillingClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
      throw null;
    }

    playStoreBillingClient.b(activity, params);
  }

  public BuyClickListener(BillingRepository repository, Dialog dialog, SkuDetails details, Activity activity) {
    super();
    this.repository = repository;
    this.dialog = dialog;
    this.details = details;
    this.activity = activity;
  }
}
