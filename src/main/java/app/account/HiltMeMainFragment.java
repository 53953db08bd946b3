/*
 * Hilt base for MeMainFragment. On attach it creates a context wrapper, then injects analytics,
 * MMP, connectivity and the default dispatcher into fields and sets the encrypted biometric store
 * through a setter. getContext hands out that wrapper, and layout inflaters are cloned around a
 * new wrapper built from them.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseScreenFragment;
import com.elvalin.magic.view.me.MeMainFragment;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.deeplink3.AppHelpers;
import app.coroutines.DispatcherHolder;
import app.dispatchers.DispatcherProvider;
import app.init.AppInitializer;
import app.work.FragmentAccess;
import app.common.Dimension;
import app.analytics.AnalyticsProvider;
import app.mmp.MmpIntegration;
import app.network.NetworkConnectivity;
import app.secure.EncryptedBiometricStore;
import app.di.ProviderModule;
import app.di.AppComponent;

public abstract class HiltMeMainFragment extends BaseScreenFragment {
    /**
     * Captured with the wrapper from Dimension.isHiltCompatible on the base context; getContext
     * returns null only when the base context is null and this flag is false.
     */
    public boolean hiltContextReady;
    public boolean injected = false;
    public HiltContextWrapper hiltContext;

    @Override
    public final void injectDependencies() {
        // Injection happens at most once per instance, even though both onAttach overloads reach
        // here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        MeMainFragment fragment = (MeMainFragment) this;
        // Casting to MeMainFragmentInjector and then ProviderModule requires the generated
        // component to be that type; otherwise a ClassCastException is thrown before any
        // dependency field is set.
        ProviderModule component = (ProviderModule) ((MeMainFragmentInjector) generatedComponent());
        AppComponent appComponent = component.$component;
        fragment.analyticsProvider = (AnalyticsProvider) appComponent.analyticsProviderLazyProvider.get();
        fragment.mmpIntegration = (MmpIntegration) appComponent.mmpIntegrationLazyProvider.get();
        fragment.dataProvider = (NetworkConnectivity) appComponent.dataProviderLazyProvider.get();
        AppInitializer.init();
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        AppHelpers.requireNonNullProvision(dispatcherProvider);
        fragment.defaultDispatcher = dispatcherProvider;
        // Unlike the other dependencies, the store is assigned through setBiometricStore rather
        // than directly.
        fragment.setBiometricStore((EncryptedBiometricStore) appComponent.encryptedBiometricStoreLazyProvider.get());
    }

    public final void initHiltContext() {
        // Only the first call creates the wrapper; later calls keep it even if the base context
        // changes.
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.hiltContextReady = Dimension.isHiltCompatible(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps the inflater from super in a new wrapper, so views inflated through it
        // get a context wrapped for this fragment.
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.hiltContext;
        // With no wrapper yet the check passes; otherwise the wrapper's activity must be the one
        // being attached.
        FragmentAccess.checkState(hiltContextWrapper == null || ComponentManager.getActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectDependencies();
    }
}
