// Stand-in for com.google.android.gms.common.api.GoogleApiClient under its shrunk name (Google Play services
// base): the base of the real-named GoogleApiClient stand-in, so a client fits a field of either type.
package f.d.a.b.c.n;

public abstract class e {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();
}
