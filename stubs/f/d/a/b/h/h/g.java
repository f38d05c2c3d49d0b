// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException under its shrunk name
// (Google Play services maps): a RemoteException from a map object, rethrown unchecked.
package f.d.a.b.h.h;

import android.os.RemoteException;

public final class g extends RuntimeException {
    public g(RemoteException e) {
        super(e);
    }
}
