// Stand-in for Play Billing's purchases-updated receiver under its shrunk name f.b.a.a.y: b says whether it
// is registered, c is its manager (so c.b is this receiver), a the app's PurchasesUpdatedListener. Only a
// test sends its broadcast ("com.android.vending.billing.PURCHASES_UPDATED", extras RESPONSE_CODE,
// DEBUG_MESSAGE, INAPP_PURCHASE_DATA_LIST, INAPP_DATA_SIGNATURE_LIST); it hands on what the intent carries.
package f.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class y extends BroadcastReceiver {
  public final i_2 a;
  public boolean b;
  public final x c;

  public y(x manager, i_2 listener) {
    this.c = manager;
    this.a = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
    ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
    List<Purchase> purchases = null;
    if (data != null) {
      purchases = new ArrayList<>();
      for (int i = 0; i < data.size(); i++) {
        try {
          purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
        } catch (org.json.JSONException e) {
          purchases = null;
          break;
        }
      }
    }
    a.a(new g(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE")), purchases);
  }
}
