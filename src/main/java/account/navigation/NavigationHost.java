/*
 * Declares what a host hands to navigation code: opening a URL, showing a titled message that may
 * remove the login views, and signing out. It also gives access to its fragment, arguments,
 * context, activity, fragment manager, both lifecycle owners, token and view model.
 */
package account.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsProvider;
import app.profile.LoginViewModel2;

public interface NavigationHost {

    void openUrl(String url);

    Fragment getFragment();

    String getToken();

    LoginViewModel2 viewModel();

    void showMessage(String title, String message, boolean removeLoginViews);

    void signOut();

    Bundle getArguments();

    Context context();

    FragmentActivity getActivity();

    M_2 getFragmentManager();

    LifecycleOwner getViewLifecycleOwner();

    LifecycleOwner lifecycleOwner();
}
