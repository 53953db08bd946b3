// Stand-in for the Play Install Referrer library (InstallReferrerClient and its builder). No store
// is asked: the referrer is the one the setting "standin.installReferrer" (a system property) names;
// with none set the service reports FEATURE_NOT_SUPPORTED. Connections are recorded under "installreferrer".
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

import standin.VendorCalls;

public abstract class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {}
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new SettingClient();
        }
    }

    private static final class SettingClient extends InstallReferrerClient {
        private boolean ready;

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            // Unlike the library, which binds the store service and answers later, this calls the
            // listener at once on the caller's thread and never calls
            // onInstallReferrerServiceDisconnected.
            String referrer = System.getProperty("standin.installReferrer");
            VendorCalls.record("installreferrer", "startConnection", referrer);
            ready = referrer != null;
            listener.onInstallReferrerSetupFinished(ready ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public void endConnection() {
            VendorCalls.record("installreferrer", "endConnection");
            ready = false;
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            if (!ready) throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
            // Both timestamps are the current time and the instant flag is always false, where the
            // library returns the values the store recorded.
            long now = System.currentTimeMillis() / 1000L;
            return new ReferrerDetails(System.getProperty("standin.installReferrer"), now, now, false);
        }
    }
}
