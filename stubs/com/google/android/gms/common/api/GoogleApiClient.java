// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services base, which cannot
// run here): the Builder makes a client that connects at once to the built-in stand-in services:
// connect() posts onConnected(null) to every connection callback on the main looper. With
// enableAutoManage the client connects when the activity starts and disconnects when it stops (and the
// failed-connection listener is the one given there). A disconnect before delivery cancels it; isConnected
// tells whether onConnected was delivered and no disconnect came since.
// Test hooks: simulateConnectionSuspended(cause), simulateConnectionFailure(result).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            if (context == null) throw new NullPointerException("Context must not be null");
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            if (listener == null) throw new NullPointerException("Listener must not be null");
            callbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            if (listener == null) throw new NullPointerException("Listener must not be null");
            failedListeners.add(listener);
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener unresolvedListener) {
            this.autoManageActivity = activity;
            if (unresolvedListener != null) {
                failedListeners.add(unresolvedListener);
            }
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            if (api == null) throw new NullPointerException("Api must not be null");
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(callbacks, failedListeners);
            if (autoManageActivity != null) {
                client.autoManage(autoManageActivity);
            }
            return client;
        }
    }

    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    private void autoManage(FragmentActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    connect();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    disconnect();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        main.post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Test hook: the client loses its connection; calls onConnectionSuspended(cause) on every callback. */
    public void simulateConnectionSuspended(int cause) {
        connected = false;
        for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onConnectionSuspended(cause);
        }
    }

    /** Test hook: the connection fails; calls onConnectionFailed(result) on every failed-connection listener. */
    public void simulateConnectionFailure(com.google.android.gms.common.ConnectionResult result) {
        connecting = false;
        connected = false;
        for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
            listener.onConnectionFailed(result);
        }
    }
}
