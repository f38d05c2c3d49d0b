/*
 * Robolectric tests that feed Play Store purchase updates through BillingStore, then check
 * BillingRepository's static flags, the acknowledgements, the log and the settings screen's Pro
 * entry. Each test starts from reset() and playStore(). A Timber tree copies every log line into
 * the shared log list, so assertions can look for messages the billing code writes.
 */
package app.billing;

import static com.alvelio.enes.notifier.ui.map.MapRun.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;

import f.b.a.a.BillingStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/** Purchases reach the app as the Play Store's purchases-updated broadcast. No key signs them. */
@RunWith(RobolectricTestRunner.class)
public class BillingRepositoryTest {
    static final String P1 = "{\"productId\":\"notifier_pro_mode\",\"purchaseToken\":\"t1\"}";
    static final String P2 = "{\"productId\":\"notifier_pro_mode\",\"purchaseToken\":\"t2\"}";
    static final String SIGNATURE = "c2lnbmF0dXJl";
    /**
     * Synchronized because the polling loop reads it while log lines may be added from another
     * thread; each entry reads "tag: message".
     */
    final List<String> log = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        reset();
        playStore();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(tag + ": " + message);
            }
        });
    }

    @After
    public void tearDown() {
        reset();
    }

    /** An OK update acknowledges each purchase and sets the pro flag; Settings then says owned. */
    @Test
    public void purchaseUpdate() throws Exception {
        BillingStore.addPurchase(P1, SIGNATURE);
        BillingStore.addPurchase(P2, SIGNATURE);
        MenuActivity menu = openMenu();
        assertFalse(BillingRepository.purchaseSucceeded);
        // Response code 0 (OK) carrying both purchases; each token must come back acknowledged
        // before the Pro entry reports it as owned.
        purchasesUpdated(0, SIGNATURE, P1, P2);
        assertTrue(BillingRepository.purchaseSucceeded);
        assertTrue(BillingStore.isAcknowledged("t1"));
        assertTrue(BillingStore.isAcknowledged("t2"));
        settings(menu).findPreference("PREF_KEY_PRO").performClick();
        assertEquals(menu.getString(R.string.already_owned_message), ShadowToast.getTextOfLatestToast());
    }

    /** A cancelled buy and an OK without purchases set nothing; ITEM_ALREADY_OWNED checks the owned one's signature. */
    @Test
    public void purchaseBranches() throws Exception {
        BillingStore.addProduct(PRO);
        MenuActivity menu = openMenu();
        settings(menu).findPreference("PREF_KEY_PRO").performClick();
        Dialog pro = billingDialog();
        pro.findViewById(R.id.btBuy).performClick();
        idle();
        // The buy click was left unanswered; an OK carrying no purchases must leave the flag unset
        // and show no toast.
        purchasesUpdated(0, SIGNATURE);
        assertFalse(BillingRepository.purchaseSucceeded);
        assertNull(ShadowToast.getTextOfLatestToast());
        BillingStore.addPurchase(P1, SIGNATURE);
        // Cleared so the wait and the assertions below see only the lines from the code-7 update.
        log.clear();
        purchasesUpdated(7, SIGNATURE);
        // The already-owned path queries purchases and checks the signature off this thread, so
        // this polls every 50 ms for up to 100 rounds (5 s) until the security check has logged.
        for (int i = 0; i < 100 && !log.toString().contains("IABUtil/Security"); i++) {
            Thread.sleep(50);
        }
        assertTrue(log.toString(), log.contains("BillingRepository: queryPurchases INAPP results: 1"));
        assertTrue(log.toString(), log.toString().contains("IABUtil/Security"));
        // Once that check has logged, neither the validated flag nor the succeeded flag is set.
        assertFalse(BillingRepository.purchaseValidated);
        assertFalse(BillingRepository.purchaseSucceeded);
    }
}
