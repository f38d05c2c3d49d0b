/*
 * Verifies a batch of Play Billing Purchase objects. For each purchase whose a() returns 1, it
 * checks a SHA1withRSA signature over purchase.a, using purchase.b as the base64 signature and an
 * RSA key decoded from the embedded base64 X.509 string. On success it sets the static
 * BillingRepository.purchaseValidated. Other values lead only to u.a.a.a calls. e and g build a
 * fresh job over the same repository and set, and e then runs h at once.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.Purchase;

import i.a.z;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;
import java.util.Set;

import o.a.a.a.n_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.k_2;
import p.p.b.p_2;

@p.n.j.a.e(c = "com.alvelio.enes.notifier.utils.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class PurchaseProcessingJob extends p.n.j.a.h implements p_2<z, p.n.d<? super k_2>, Object> {
    public z scope;
    public final BillingRepository repository;
    // Raw set; each element is cast to Purchase as the loop reaches it, so any other element type
    // throws ClassCastException at that point.
    public final Set purchases;

    @Override
    public final Object e(Object value, Object completionObject) {
        p.n.d completion = (p.n.d) completionObject;
        p.p.c.h.e(completion, "completion");
        PurchaseProcessingJob job = new PurchaseProcessingJob(this.repository, this.purchases, completion);
        job.scope = (z) value;
        k_2 unit = k_2.a;
        job.h(unit);
        return unit;
    }

    @Override
    @Nullable
    public final Object h(@NotNull Object result) {
        try {
            n_2.E(result);
            u.a.a.a("BillingRepository").a("processPurchases called");
            Set purchaseSet = this.purchases;
            u.a.a.a("BillingRepository").a("processPurchases newBatch content " + purchaseSet);
            for (Purchase purchase : (Set<Purchase>) purchaseSet) {
                // Every path through label86 assigns 0 or 1 before the test below; 1 comes only
                // from verify returning true.
                int signatureValid;
                u.a.a.a("BillingRepository").a("processPurchases state  " + purchase.a());
                u.a.a.a("BillingRepository").a("Purchase.PurchaseState.PURCHASED  " + 1);
                u.a.a.a("BillingRepository").a("Purchase.PurchaseState.PENDING  " + 2);
                switch (purchase.a()) {
                    case 1:
                        // A null repository throws NullPointerException here, before any
                        // verification.
                        Objects.requireNonNull(repository);
                        String signedData = purchase.a;
                        p.p.c.h.d(signedData, "purchase.originalJson");
                        String signature = purchase.b;
                        p.p.c.h.d(signature, "purchase.signature");
                        p.p.c.h.e("YOUR_BASE64_PUBLIC_KEY", "base64PublicKey");
                        p.p.c.h.e(signedData, "signedData");
                        p.p.c.h.e(signature, "signature");
                        label86: {
                            // If any of the three is null or empty, control drops to the
                            // missing-data branch and the result is 0.
                            if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty("YOUR_BASE64_PUBLIC_KEY") && !TextUtils.isEmpty(signature)) {
                                PublicKey publicKey = null;

                                byte[] decoded;
                                try {
                                    // Flag 0 is Base64.DEFAULT; malformed base64 throws
                                    // IllegalArgumentException, which is not caught here and
                                    // aborts the batch.
                                    decoded = Base64.decode("YOUR_BASE64_PUBLIC_KEY", 0);
                                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                                    PublicKey generated = keyFactory.generatePublic(new X509EncodedKeySpec(decoded));
                                    p.p.c.h.d(generated, "keyFactory.generatePubli…codedKeySpec(decodedKey))");
                                    publicKey = generated;
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    StringBuilder builder = (new StringBuilder()).append("Invalid key specification: ");
                                    builder.append(e);
                                    String message = builder.toString();
                                    u.a.a.a("IABUtil/Security").e(message);
                                    // This checked exception escapes h unwrapped and stops the
                                    // loop for the remaining purchases.
                                    throw new IOException(message);
                                }

                                try {
                                    byte[] signatureBytes = Base64.decode(signature, 0);
                                    p.p.c.h.d(signatureBytes, "Base64.decode(signature, Base64.DEFAULT)");
                                    // decoded now holds the signature bytes instead of the key
                                    // bytes, and verify compares against it.
                                    decoded = signatureBytes;
                                } catch (IllegalArgumentException e) {
                                    u.a.a.a("IABUtil/Security").e("Base64 decoding failed.");
                                    // A malformed signature fails only this purchase; the loop
                                    // goes on.
                                    signatureValid = 0;
                                    break label86;
                                }

                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(publicKey);
                                    // The bytes come from the string in charset p.u.a.a and must
                                    // match the signed bytes exactly.
                                    byte[] dataBytes = signedData.getBytes(p.u.a.a);
                                    p.p.c.h.d(dataBytes, "(this as java.lang.String).getBytes(charset)");
                                    verifier.update(dataBytes);
                                    // Example: a matching signature returns true and breaks out
                                    // with 1; a mismatch falls through to the error below and then
                                    // to 0.
                                    if (verifier.verify(decoded)) {
                                        signatureValid = 1;
                                        break label86;
                                    }

                                    u.a.a.a("IABUtil/Security").e("Signature verification failed...");
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e) {
                                    u.a.a.a("IABUtil/Security").e("Invalid key specification.");
                                } catch (SignatureException e) {
                                    u.a.a.a("IABUtil/Security").e("Signature exception.");
                                }

                                signatureValid = 0;
                                break label86;
                            }

                            u.a.a.a("IABUtil/Security").e("Purchase verification failed: missing data.");
                            signatureValid = 0;
                        }

                        // Only success writes the flag, and only ever true; a later failed
                        // purchase does not clear it, so one valid purchase in the batch is
                        // enough.
                        if (signatureValid != 0) {
                            u.a.a.a("BillingRepository").a("validate success");
                            BillingRepository.purchaseValidated = true;
                        }
                        break;
                    case 2:
                        u.a.a.a("BillingRepository").a("Received a pending purchase of SKU: " + purchase.c.optString("productId"));
                        break;
                    default:
                        u.a.a.a("BillingRepository").a("Purchase state is UNSPECIFIED ");
                }
            }
            return k_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public final p.n.d<k_2> g(@Nullable Object value, @NotNull p.n.d<?> completion) {
        p.p.c.h.e(completion, "completion");
        PurchaseProcessingJob job = new PurchaseProcessingJob(this.repository, this.purchases, completion);
        job.scope = (z) value;
        return (p.n.d<k_2>) (p.n.d) job;
    }

    // The set is kept by reference, so changes made to it before h runs are seen by the loop.
    public PurchaseProcessingJob(BillingRepository repository, Set set, p.n.d completion) {
        super(2, completion);
        this.repository = repository;
        this.purchases = set;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
