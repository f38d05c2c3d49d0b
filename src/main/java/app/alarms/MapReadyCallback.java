package app.alarms;

import android.os.RemoteException;

import f.d.a.b.h.b;
import f.d.a.b.h.d;
import f.d.a.b.h.f_2;
import f.d.a.b.h.l_2;
import f.d.a.b.h.h.g;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements d {
    public final AlarmsFragment fragment;

    public MapReadyCallback(AlarmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the map's UI flags, registers the fragment as a listener, draws alarms, and makes the
     * Y(true) call only when a location permission is granted.
     */
    @Override
    public final void v(b googleMap) {
        f_2 uiSettings = googleMap.d();
        uiSettings.a(false);
        uiSettings.c(false);
        uiSettings.d(false);
        uiSettings.b(false);
        uiSettings.i(true);
        uiSettings.h(false);
        uiSettings.f(true);
        uiSettings.g(true);
        uiSettings.e(true);
        AlarmsFragment fragment = this.fragment;
        try {
            l_2 listener = null;
            if (fragment != null) {
                listener = new l_2(fragment);
            }
            // RemoteException is rethrown wrapped, so a failure propagates out of the callback.
            googleMap.a.h0(listener);
        } catch (RemoteException e2) {
            throw new g(e2);
        }
        // The map is stored on the fragment before drawAlarms, which is given that stored
        // reference.
        this.fragment.googleMap = googleMap;
        AlarmDetailViewModel alarmsViewModel = this.fragment.getAlarmsViewModel();
        b map = this.fragment.googleMap;
        Intrinsics.checkNotNull(map);
        alarmsViewModel.drawAlarms(map, true);
        // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse location is enough.
        if (k.h.c.a.a(this.fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                k.h.c.a.a(this.fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            try {
                googleMap.a.Y(true);
            } catch (RemoteException e3) {
                throw new g(e3);
            }
        }
    }
}
