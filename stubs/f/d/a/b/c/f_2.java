// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight under its shrunk name (Google Play
// services base): a_4 is GOOGLE_PLAY_SERVICES_VERSION_CODE, the version the app's check asks for.
package f.d.a.b.c;

public class f_2 {
    public static final int a_4 = 12451000;
}
