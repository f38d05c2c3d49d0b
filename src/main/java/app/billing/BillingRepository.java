/*
 * Keeps one app-wide connection to the device billing service and drives the "notifier_pro_mode"
 * purchase through it. initBillingClient (or initialize) must run first: it stores the client in
 * billingClient, which the other methods read and which makes them throw while unset, and then
 * starts binding. A setup result with a == 0 reaching c triggers queryPurchases, which logs
 * purchase history, collects current in-app purchases and hands them to PurchaseProcessingJob.
 * showProDialog looks the product up and offers it in a dialog, and purchase updates arriving at a
 * are acknowledged one by one, while code 7 re-runs queryPurchases.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.alvelio.enes.notifier.R;

import f.b.a.a.c0;
import f.b.a.a.d0;
import f.b.a.a.e0;
import f.b.a.a.i0;
import f.b.a.a.j_2;
import f.b.a.a.l_2;
import f.b.a.a.o_2;
import f.b.a.a.u_2;
import f.b.a.a.v;
import f.b.a.a.x;
import f.b.a.a.y;
import f.b.a.a.z;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import timber.log.Timber;

public final class BillingRepository implements f.b.a.a.i_2, f.b.a.a.e {
  /**
   * Set true by a when an update arrives with code 0 and a non-null list; the shown code never
   * sets it back, and being static it is shared by the whole process.
   */
  public static boolean purchaseSucceeded;
  /**
   * volatile so the unsynchronized first read in BillingRepositoryFactory.getInstance sees a fully
   * constructed object published by another thread.
   */
  public static volatile BillingRepository instance;
  public static final BillingRepositoryFactory factory = new BillingRepositoryFactory(null);
  /**
   * Same object as factory, typed by the Companion interface so callers see only getInstance.
   */
  public static final Companion Companion = factory;
  public static boolean purchaseValidated;
  /**
   * Unset until initBillingClient assigns it; each reader checks for null and throws through
   * Intrinsics.throwUninitializedPropertyAccessException instead of carrying on.
   */
  public f.b.a.a.c billingClient;
  public final Application application;

  /**
   * Handles purchase updates by responseCode: 0 with a list marks purchaseSucceeded and
   * acknowledges each purchase; 7, logged as ITEM_ALREADY_OWNED, re-reads owned purchases through
   * queryPurchases; 1 is logged as canceled and anything else as hata. A code of 0 with a null
   * list fails the first test and, not being 7 or 1, lands in the hata log.
   */
  @Override
  public void a(@NotNull f.b.a.a.g billingResult, @Nullable List<Purchase> purchases) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Timber.tag("BillingRepository").d("billingResult: " + billingResult);
    Timber.tag("BillingRepository").d("purchases: " + purchases);
    int responseCode = billingResult.a;
    if (responseCode == 0 && purchases != null) {
      Timber.tag("BillingRepository")
          .d(new StringBuilder("billingResult?.responseCode: ").append(billingResult.a).toString());
      purchaseSucceeded = true;
      for (Purchase purchase : purchases) {
        JSONObject purchaseJson = purchase.c;
        // optString returns the fallback only when "token" is absent, so "purchaseToken" is used
        // just in that case; an empty token is caught below and reported with u_2.k instead of
        // being sent.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
        f.b.a.a.a params = new f.b.a.a.a(null);
        params.a = purchaseToken;
        Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026ken)\n            .build()");
        Timber.tag("BillingRepository").d("params: " + params);
        f.b.a.a.c client = this.billingClient;
        if (client == null) {
          Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
          throw null;
        }
        // The single AcknowledgeListener receives the result for every purchase, whichever branch
        // below produces it.
        AcknowledgeListener acknowledgeListener = AcknowledgeListener.instance;
        f.b.a.a.d clientImpl = (f.b.a.a.d) client;
        f.b.a.a.g acknowledgeResult;
        // The checks run in order and the first failing one decides the result: client not ready
        // gives u_2.n, empty token gives u_2.k, clientImpl.m false gives u_2.b; only when all pass
        // is the work handed to clientImpl.d.
        if (!clientImpl.a()) {
          acknowledgeResult = u_2.n;
        } else if (TextUtils.isEmpty(params.a)) {
          f.d.a.b.f.g.a.f("BillingClient", "Please provide a valid purchase token.");
          acknowledgeResult = u_2.k;
        } else if (!clientImpl.m) {
          acknowledgeResult = u_2.b;
        } else {
          // A non-null return from d skips the direct listener call for this purchase and moves to
          // the next one; a null return takes clientImpl.f() as the result and reports it below.
          if (clientImpl.d(new d0(clientImpl, params, acknowledgeListener), 30000L, new i0(acknowledgeListener)) != null) {
            continue;
          }
          acknowledgeResult = clientImpl.f();
        }
        acknowledgeListener.a(acknowledgeResult);
      }
    } else if (responseCode == 7) {
      Timber.tag("BillingRepository").d("ITEM_ALREADY_OWNED");
      queryPurchases();
    } else {
      Timber.tag("BillingRepository").d(responseCode == 1 ? "canceled" : "hata");
    }
  }

  /**
   * Logs the failure and calls connectToBillingService again at once, with no delay or retry limit
   * here; the state checks inside that method decide whether a new bind actually starts.
   */
  @Override
  public void b() {
    Timber.tag("BillingRepository").e("Failed");
    connectToBillingService();
  }

  public interface Companion { BillingRepository getInstance(Application application); }
  public static final class BillingRepositoryFactory implements Companion {
    public BillingRepositoryFactory(DefaultConstructorMarker marker) {}

    /**
     * Only the first caller's Application is kept: a later call with another Application gets the
     * existing object back unchanged. getInstance does not call initialize, so the caller must do
     * that before any billing call.
     */
    @NotNull
    public final BillingRepository getInstance(@NotNull Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      BillingRepository result = instance;
      if (result == null) {
        // The second read inside the lock stops two threads that both saw null from each
        // constructing a repository.
        synchronized (this) {
          result = instance;
          if (result == null) {
            result = new BillingRepository(application);
            instance = result;
          }
        }
      }

      return result;
    }
  }

  /**
   * Returns false only when the client already reports ready on entry; otherwise it returns true
   * whether or not binding worked, so the value does not signal success. A skipped or failed setup
   * is reported straight to c, while a successful bind returns without calling c here.
   */
  public final boolean connectToBillingService() {
    Timber.tag("BillingRepository").d("connectToPlayBillingService");
    f.b.a.a.c client = this.billingClient;
    if (client == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
      throw null;
    }
    if (!client.a()) {
      client = this.billingClient;
      if (client == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
      }
      f.b.a.a.d clientImpl = (f.b.a.a.d) client;
      f.b.a.a.g setupResult;
      if (clientImpl.a()) {
        f.d.a.b.f.g.a.c("BillingClient", "Service connection is valid. No need to re-initialize.");
        setupResult = u_2.m;
      } else {
        // Per the log messages, a_4 == 1 means a connect is already under way and 3 means the
        // client is closed for good; any other value lets a new bind start.
        int connectionState = clientImpl.a_4;
        if (connectionState == 1) {
          f.d.a.b.f.g.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
          setupResult = u_2.d;
        } else if (connectionState == 3) {
          f.d.a.b.f.g.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
          setupResult = u_2.n;
        } else {
          // Marking the state 1 before binding sends a second call made meanwhile into the
          // already-connecting branch; it goes back to 0 below if no bind happens.
          clientImpl.a_4 = 1;
          x broadcastManager = clientImpl.d_4;
          y purchasesReceiver = broadcastManager.b;
          Context context = broadcastManager.a;
          IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
          // The flag purchasesReceiver.b keeps the receiver from being registered a second time
          // when connect runs again after a failure.
          if (!purchasesReceiver.b) {
            context.registerReceiver(purchasesReceiver.c.b, filter);
            purchasesReceiver.b = true;
          }

          f.d.a.b.f.g.a.c("BillingClient", "Starting in-app billing setup.");
          // A fresh connection object is made for each attempt and stored in clientImpl.h, which
          // bindService receives below.
          clientImpl.h = clientImpl.new a(this, null);
          Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
          serviceIntent.setPackage("com.android.vending");
          // Only the first resolved service is considered, and it is accepted only if it belongs
          // to "com.android.vending" and names a class; any other outcome falls through to the
          // unavailable result.
          List<ResolveInfo> services = clientImpl.f_4.getPackageManager().queryIntentServices(serviceIntent, 0);
          if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
              String packageName = serviceInfo.packageName;
              String className = serviceInfo.name;
              String message;
              if ("com.android.vending".equals(packageName) && className != null) {
                ComponentName component = new ComponentName(packageName, className);
                Intent bindIntent = new Intent(serviceIntent);
                bindIntent.setComponent(component);
                bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b_3);
                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns true
                // immediately, so c is not called from here.
                if (clientImpl.f_4.bindService(bindIntent, clientImpl.h, 1)) {
                  f.d.a.b.f.g.a.c("BillingClient", "Service was bonded successfully.");
                  return true;
                }

                message = "Connection to Billing service is blocked.";
              } else {
                message = "The device doesn't have valid Play Store.";
              }

              f.d.a.b.f.g.a.f("BillingClient", message);
            }
          }

          // Reached when nothing resolves, the package check fails or bindService returns false;
          // resetting to 0 lets a later call try again, and c then receives u_2.c.
          clientImpl.a_4 = 0;
          f.d.a.b.f.g.a.c("BillingClient", "Billing service unavailable on device.");
          setupResult = u_2.c;
        }
      }

      c(setupResult);
      return true;
    }
    return false;
  }

  public final void initialize() { initBillingClient(); }
  public boolean getPurchaseSucceeded() { return purchaseSucceeded; }
  /**
   * Passes this repository to the f.b.a.a.d constructor and connects at once; calling it again
   * replaces billingClient with a new client and binds that one.
   */
  public final void initBillingClient() {
    try {
      Application application = this.application;
      if (application == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      f.b.a.a.d client = new f.b.a.a.d(true, application, this);
      Intrinsics.checkNotNullExpressionValue(client, "BillingClient.newBuilder\u2026setListener(this).build()");
      this.billingClient = client;
      this.connectToBillingService();
    } catch (Throwable throwable) {
      // Checked throwables from the body leave unchanged through rethrow instead of being wrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * onError runs whenever no dialog is shown (client not ready, failed or empty lookup, a
   * mismatched SKU, or the offer suppressed by PREF_KEY_PRO_DIALOG) and also when the user closes
   * the buy dialog with tvCancel or the info dialog with btClose. Its return value of type T is
   * ignored.
   */
  public final <T> void showProDialog(@NotNull final Activity activity, final boolean buyProDialog, @NotNull final Callable<T> onError) {
    try {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(onError, "fError");
      Timber.Tree logger = Timber.tag("BillingRepository");
      StringBuilder builder = new StringBuilder("billingClient.isReady: ");
      f.b.a.a.c client = this.billingClient;
      if (client == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
      }
      logger.d(builder.append(client.a()).toString());
      client = this.billingClient;
      if (client == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
      }

      if (client.a()) {
        // Exactly one id is requested, which is why the response check below demands a list of
        // size 1.
        List skuIds = CollectionsKt.listOf("notifier_pro_mode");
        ArrayList<String> skuList = new ArrayList<>(skuIds);
        client = this.billingClient;
        if (client == null) {
          Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
          throw null;
        }

        j_2 skuDetailsResponseListener = new j_2() {
          @Override
          public final void a(@NotNull f.b.a.a.g billingResult, @Nullable List<SkuDetails> skuDetailsList) {
            try {
              Intrinsics.checkNotNullParameter(billingResult, "billingResult");
              Timber.tag("BillingRepository").d("billingResult: " + billingResult);
              Timber.tag("BillingRepository").d("skuDetailsList: " + skuDetailsList);
              boolean listEmpty = skuDetailsList == null || skuDetailsList.isEmpty();
              // Success needs a == 0 and exactly one entry. Example: the direct call at the end of
              // this method passes a null list, so listEmpty is true and onError runs.
              if (billingResult.a == 0 && !listEmpty && skuDetailsList.size() == 1) {
                for (final SkuDetails skuDetails : skuDetailsList) {
                  Intrinsics.checkNotNullExpressionValue(skuDetails, "skuDetails");
                  // An entry whose a() differs from "notifier_pro_mode" leads to onError and an
                  // error log instead of a dialog.
                  if (Intrinsics.areEqual(skuDetails.a(), "notifier_pro_mode")) {
                    Timber.tag("BillingRepository").d("ProMode");
                    Timber.tag("BillingRepository").d("skuDetails: " + skuDetails);
                    // buyProDialog true bypasses the PREF_KEY_PRO_DIALOG check, so the buy dialog
                    // appears even after the user ticked "do not show".
                    if (buyProDialog) {
                      // The price text is taken as is from the "price" key of skuDetails.b, with
                      // no formatting.
                      String price = skuDetails.b.optString("price");
                      Dialog proDialog = new Dialog(activity);
                      proDialog.setContentView(R.layout.dialog_buy_pro);
                      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                      Window window = proDialog.getWindow();
                      Intrinsics.checkNotNull(window);
                      Intrinsics.checkNotNullExpressionValue(window, "proDialog.window!!");
                      lp.copyFrom(window.getAttributes());
                      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
                      // window width and fits its content in height; copying the attributes first
                      // keeps the other window settings.
                      lp.width = -1;
                      lp.height = -2;
                      window = proDialog.getWindow();
                      Intrinsics.checkNotNull(window);
                      Intrinsics.checkNotNullExpressionValue(window, "proDialog.window!!");
                      window.setAttributes(lp);
                      TextView tvProPrice = (TextView) proDialog.findViewById(R.id.tvProPrice);
                      Button btBuy = (Button) proDialog.findViewById(R.id.btBuy);
                      TextView tvCancel = (TextView) proDialog.findViewById(R.id.tvCancel);
                      Intrinsics.checkNotNullExpressionValue(tvProPrice, "tvProPrice");
                      tvProPrice.setText(price);
                      tvCancel.setOnClickListener(new DismissAndCallListener(proDialog, onError));
                      btBuy.setOnClickListener(new BuyClickListener(BillingRepository.this, proDialog, skuDetails, activity));
                      // Not cancelable, so back presses and outside taps do nothing and only the
                      // two controls close it; of those only tvCancel calls onError.
                      proDialog.setCancelable(false);
                      proDialog.show();
                    } else if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PREF_KEY_PRO_DIALOG", false)) {
                      String price = skuDetails.b.optString("price");
                      final Dialog proDialog = new Dialog(activity);
                      proDialog.setContentView(R.layout.dialog_pro);
                      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                      Window window = proDialog.getWindow();
                      Intrinsics.checkNotNull(window);
                      Intrinsics.checkNotNullExpressionValue(window, "proDialog.window!!");
                      lp.copyFrom(window.getAttributes());
                      lp.width = -1;
                      lp.height = -2;
                      window = proDialog.getWindow();
                      Intrinsics.checkNotNull(window);
                      Intrinsics.checkNotNullExpressionValue(window, "proDialog.window!!");
                      window.setAttributes(lp);
                      TextView tvProPrice = (TextView) proDialog.findViewById(R.id.tvProPrice);
                      TextView tvBuyPro = (TextView) proDialog.findViewById(R.id.tvBuyPro);
                      TextView tvDialogError = (TextView) proDialog.findViewById(R.id.tvDialogError);
                      Button btClose = (Button) proDialog.findViewById(R.id.btClose);
                      TextView tvCancel = (TextView) proDialog.findViewById(R.id.tvCancel);
                      final CheckBox cbDoNotShow = (CheckBox) proDialog.findViewById(R.id.cbDoNotShow);
                      Intrinsics.checkNotNullExpressionValue(tvProPrice, "tvProPrice");
                      tvProPrice.setText(price);
                      // Does what BuyClickListener does: dismiss, wrap the single SkuDetails in
                      // flow params, start the flow on this activity.
                      tvBuyPro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                          proDialog.dismiss();
                          f.b.a.a.f_2.a paramsBuilder = new f.b.a.a.f_2.a(null);
                          ArrayList<SkuDetails> detailsList = new ArrayList<>();
                          detailsList.add(skuDetails);
                          paramsBuilder.a = detailsList;
                          f.b.a.a.f_2 params = paramsBuilder.a();
                          f.b.a.a.c playStoreBillingClient = BillingRepository.this.billingClient;
                          if (playStoreBillingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
                            throw null;
                          }

                          playStoreBillingClient.b(activity, params);
                        }
                      });
                      btClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                          try {
                            // Remember the user's choice not to show this dialog again
                            if (cbDoNotShow.isChecked()) {
                              PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("PREF_KEY_PRO_DIALOG", true).apply();
                            }

                            proDialog.dismiss();
                            onError.call();
                          } catch (Throwable throwable) {
                            throw rethrow(throwable);
                          }
                        }
                      });
                      // Unlike btClose and the buy dialog's cancel, this only dismisses and never
                      // calls onError.
                      tvCancel.setOnClickListener(new DismissClickListener(proDialog));
                      proDialog.setCancelable(false);
                      proDialog.show();
                    } else {
                      Timber.tag("BillingRepository").d("Dialog do not shown again ");
                      onError.call();
                    }
                  } else {
                    onError.call();
                    String message = "skuDetails.sku not match : " + skuDetails.a();
                    Object[] args = new Object[0];
                    Timber.e(message, args);
                  }
                }
              } else {
                onError.call();
                Timber.tag("BillingRepository").e("billingResult not ready : " + billingResult);
                Timber.tag("BillingRepository").e("skuDetailsList not ready : " + skuDetailsList);
              }
            } catch (Throwable throwable) {
              throw rethrow(throwable);
            }
          }
        };
        f.b.a.a.d clientImpl = (f.b.a.a.d) client;
        f.b.a.a.g queryResult;
        if (!clientImpl.a()) {
          queryResult = u_2.n;
        } else if (TextUtils.isEmpty("inapp")) {
          f.d.a.b.f.g.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
          queryResult = u_2.g_3;
        } else {
          ArrayList<v> skuParams = new ArrayList<>();
          // An empty id throws IllegalArgumentException, which leaves through the outer catch via
          // rethrow.
          for (String sku : skuList) {
            if (TextUtils.isEmpty(sku)) {
              throw new IllegalArgumentException("SKU must be set.");
            }

            skuParams.add(new v(sku, null));
          }

          // A non-null return from d ends the method here; otherwise the listener is called
          // directly with queryResult and a null list, which takes its failure branch and calls
          // onError.
          if (clientImpl.d(new o_2(clientImpl, "inapp", skuParams, null, skuDetailsResponseListener), 30000L, new z(skuDetailsResponseListener)) != null) {
            return;
          }

          queryResult = clientImpl.f();
        }

        skuDetailsResponseListener.a(queryResult, null);
      } else {
        onError.call();
        Timber.tag("BillingRepository").e("Billing Client not ready");
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Runs two reads in turn: a history query whose result PurchaseHistoryListener only logs, then a
   * purchases query that blocks the caller for up to 5000 ms. The purchases are gathered in a
   * HashSet, so equal ones collapse, and handed to PurchaseProcessingJob on the IO dispatcher. It
   * is called from c after setup and from a on code 7.
   */
  public final void queryPurchases() {
    Timber.tag("BillingRepository").d("queryPurchasesAsync called");
    HashSet<Purchase> purchaseSet = new HashSet<>();
    f.b.a.a.c client = this.billingClient;
    if (client == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
      throw null;
    }

    PurchaseHistoryListener historyListener = PurchaseHistoryListener.instance;
    f.b.a.a.d clientImpl = (f.b.a.a.d) client;
    f.b.a.a.g historyResult;
    // Not ready gives the listener u_2.n directly; if d returns null the listener gets
    // clientImpl.f(); a non-null return from d leads to no direct call here.
    if (!clientImpl.a()) {
      historyResult = u_2.n;
      historyListener.a(historyResult, null);
    } else if (clientImpl.d(new c0(clientImpl, "inapp", historyListener), 30000L, new e0(historyListener)) == null) {
      historyResult = clientImpl.f();
      historyListener.a(historyResult, null);
    }

    client = this.billingClient;
    if (client == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
      throw null;
    }

    clientImpl = (f.b.a.a.d) client;
    Purchase.a purchasesResult;
    if (!clientImpl.a()) {
      purchasesResult = new Purchase.a(u_2.n, null);
    } else if (TextUtils.isEmpty("inapp")) {
      f.d.a.b.f.g.a.f("BillingClient", "Please provide a valid SKU type.");
      purchasesResult = new Purchase.a(u_2.g_3, null);
    } else {
      Future future = clientImpl.d(new l_2(clientImpl, "inapp"), 5000L, null);

      try {
        // Waits at most 5000 ms; a timeout or cancellation becomes u_2.o and any other exception,
        // including a NullPointerException from a null future, becomes u_2.l, both with a null
        // list.
        purchasesResult = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
      } catch (TimeoutException | CancellationException exception) {
        purchasesResult = new Purchase.a(u_2.o, null);
      } catch (Exception exception) {
        purchasesResult = new Purchase.a(u_2.l, null);
      }
    }

    Intrinsics.checkNotNullExpressionValue(purchasesResult, "playStoreBillingClient.q\u2026lingClient.SkuType.INAPP)");
    Timber.Tree logger = Timber.tag("BillingRepository");
    StringBuilder builder = new StringBuilder("queryPurchases INAPP results: ");
    List<Purchase> purchases = purchasesResult.a;
    logger.d(builder.append(purchases != null ? Integer.valueOf(purchases.size()) : null).toString());
    purchases = purchasesResult.a;
    // A null list adds nothing, and the processing job still launches with an empty set.
    if (purchases != null) {
      purchaseSet.addAll(purchases);
    }

    // Launch a coroutine that processes the collected purchases
    PurchaseProcessingJob processingJob = new PurchaseProcessingJob(this, purchaseSet, null);
    // A new scope on Dispatchers.IO is built per call and not kept, so this class holds no handle
    // to the launched job.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) processingJob);
  }

  /**
   * Only a == 0 continues, into queryPurchases; other codes are only logged and nothing retries
   * here. connectToBillingService calls this directly for skipped or failed setups.
   */
  @Override
  public void c(@NotNull f.b.a.a.g billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Timber.tag("BillingRepository").d(new StringBuilder("billingResult.responseCode: ").append(billingResult.a).toString());
    if (billingResult.a == 0) {
      Object[] args = new Object[0];
      Timber.d("Setup Billing Done", args);
      this.queryPurchases();
    }
  }

  /**
   * Only stores the Application; billingClient stays unset until initialize or initBillingClient
   * runs, so calling another method first throws.
   */
  public BillingRepository(@NotNull Application application) {
    super();
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }

  // Throws checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites and the cast is erased, so the original
    // throwable propagates as is; the RuntimeException return type lets callers write throw
    // rethrow(t).
    throw (T) thrown;
  }
}
