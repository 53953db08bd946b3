package account.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.H_2;
import androidx.fragment.app.M_2;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.O_2;

import app.analytics.AnalyticsProvider;
import app.profile.LoginViewModel2;

/**
 * Everything a screen reaches through its host: links, messages, sign-out, arguments, context, and
 * fragment managers and stores.
 */
public interface NavigationHost {

    void openUrl(String url);

    AnalyticsProvider getAuthState();

    String getToken();

    LoginViewModel2 getSavedStateRegistry();

    void showMessage(String title, String message, boolean removeLoginViews);

    void signOut();

    Bundle getArguments();

    Context context();

    H_2 getHostCallbacks();

    M_2 getFragmentManager();

    l0_2 getLoaderManager();

    O_2 getViewModelStore();
}
