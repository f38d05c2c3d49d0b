// Stand-in for Play Billing's BillingClientImpl under its shrunk name f.b.a.a.d (Play Billing is not served
// here). Unpaid by default: it never makes a purchase. BillingRepository's own code connects it: only when
// the package manager lists the Play Store billing service ("com.android.vending.billing.
// InAppBillingService.BIND" in com.android.vending) and bindService succeeds does the connection a below
// mark it connected (a_4 = 2, m = true) and report OK; under Robolectric there is no such service unless a
// test adds one (see BillingStore). Once connected, its queries are answered from BillingStore, which is
// empty unless a test fills it; launchBillingFlow buys nothing (USER_CANCELED).
package f.b.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c {
  /** Background thread for the queries (one, in order; daemon so it never holds the JVM). */
  static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "BillingClient");
    thread.setDaemon(true);
    return thread;
  });

  /** connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed */
  public int a_4;
  /** library version, sent with the bind intent */
  public String b_3 = "3.0.0";
  public final x d_4;
  public final Context f_4;
  public ServiceConnection h;
  /** whether the connected service supports acknowledging purchases */
  public boolean m;
  final Handler ui = new Handler(Looper.getMainLooper());

  public d(boolean enablePendingPurchases, Context context, i_2 listener) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.f_4 = app;
    this.d_4 = new x(app, listener);
  }

  /** isReady */
  @Override
  public boolean a() {
    return a_4 == 2 && h != null;
  }

  /** launchBillingFlow: no purchase is made; the listener hears USER_CANCELED (or not connected). */
  @Override
  public g b(Activity activity, f_2 params) {
    final g result = a() ? u_2.p : u_2.n;
    final i_2 listener = d_4.b.a;
    ui.post(() -> listener.a(result, null));
    return result;
  }

  /** Runs the callable on the background thread; onTimeout runs on the main thread if it is late. */
  public <T> Future<T> d(Callable<T> callable, long timeoutMillis, final Runnable onTimeout) {
    try {
      final Future<T> future = executor.submit(callable);
      ui.postDelayed(() -> {
        if (!future.isDone() && !future.isCancelled()) {
          future.cancel(true);
          if (onTimeout != null) {
            onTimeout.run();
          }
        }
      }, (long) (timeoutMillis * 0.95));
      return future;
    } catch (Exception e) {
      return null;
    }
  }

  /** The result to report when a query could not be started. */
  public g f() {
    return a_4 == 0 || a_4 == 3 ? u_2.n : u_2.l;
  }

  /** Answers to the app's bind of the Play Store billing service. */
  public final class a implements ServiceConnection {
    private final e listener;

    public a(e listener, Object unused) {
      this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      a_4 = 2;
      m = true;
      listener.c(u_2.m);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      a_4 = 0;
      listener.b();
    }
  }
}
