// Stand-in for com.google.android.gms.common.api.GoogleApiClient under its shrunk name (Google Play services
// base): only the type of a view-model field the app never fills.
package f.d.a.b.c.n;

public abstract class e {
}
