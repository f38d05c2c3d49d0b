// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services base, which cannot
// run here): the Builder makes a client that connects at once to the built-in stand-in services:
// connect() posts onConnected(null) to every connection callback on the main looper. With
// enableAutoManage the client connects when the activity starts and disconnects when it stops (and the
// failed-connection listener is the one given there). disconnect() before delivery cancels it.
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
import java.util.Collections;
import java.util.List;

public abstract class GoogleApiClient extends f.d.a.b.c.n.e {
    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public abstract void registerConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract void unregisterConnectionCallbacks(ConnectionCallbacks callbacks);

    public abstract boolean hasConnectedApi(Api<?> api);

    /** Test hook: the client loses its connection; calls onConnectionSuspended(cause) on every callback. */
    public abstract void simulateConnectionSuspended(int cause);

    /** Test hook: the connection fails; calls onConnectionFailed(result) on every failed-connection listener. */
    public abstract void simulateConnectionFailure(com.google.android.gms.common.ConnectionResult result);

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api<?>> apis = new ArrayList<>();
        private FragmentActivity autoManageActivity;
        private int autoManageId = -1;

        public Builder(Context context) {
            if (context == null) throw new NullPointerException("Context must not be null");
            this.context = context;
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
            if (clientId < 0) throw new IllegalArgumentException("clientId must be non-negative");
            this.autoManageActivity = activity;
            this.autoManageId = clientId;
            if (unresolvedListener != null) {
                failedListeners.add(unresolvedListener);
            }
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener unresolvedListener) {
            return enableAutoManage(activity, 0, unresolvedListener);
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            if (api == null) throw new NullPointerException("Api must not be null");
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) throw new IllegalArgumentException("must call addApi() to add at least one API");
            Client client = new Client(context, callbacks, failedListeners, apis, autoManageId);
            if (autoManageActivity != null) {
                client.autoManage(autoManageActivity);
            }
            return client;
        }
    }

    private static final class Client extends GoogleApiClient {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks;
        private final List<OnConnectionFailedListener> failedListeners;
        private final List<Api<?>> apis;
        private final int autoManageId;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean connecting;
        private boolean connected;

        Client(Context context, List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners,
               List<Api<?>> apis, int autoManageId) {
            this.context = context;
            this.callbacks = new ArrayList<>(callbacks);
            this.failedListeners = new ArrayList<>(failedListeners);
            this.apis = Collections.unmodifiableList(new ArrayList<>(apis));
            this.autoManageId = autoManageId;
        }

        void autoManage(FragmentActivity activity) {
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

        @Override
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

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.remove(callbacks);
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected && apis.contains(api);
        }

        @Override
        public void simulateConnectionSuspended(int cause) {
            connected = false;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnectionSuspended(cause);
            }
        }

        @Override
        public void simulateConnectionFailure(com.google.android.gms.common.ConnectionResult result) {
            connecting = false;
            connected = false;
            for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(result);
            }
        }

        @Override
        public String toString() {
            return "GoogleApiClient{apis=" + apis + ", autoManageId=" + autoManageId + ", connected=" + connected + "}";
        }
    }
}
