/*
 * Base for ChangePasswordFragment that wires it into Hilt. Either onAttach overload first builds
 * the wrapped context and then injects analytics, MMP, connectivity, the default dispatcher and
 * the biometric presenter from the generated component. getContext returns the wrapper, and
 * inflaters are cloned around a fresh wrapper.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseScreenFragment;
import com.elvalin.magic.view.me.ChangePasswordFragment;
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
import app.di.ProviderModule;
import app.di.AppComponent;

public abstract class HiltChangePasswordFragment extends BaseScreenFragment {
    /**
     * Recorded alongside the wrapper; when true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    public boolean hiltContextReady;
    public boolean injected = false;
    public HiltContextWrapper hiltContext;

    @Override
    public final void injectDependencies() {
        // Both attach paths call this, so the flag keeps a second attach from injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast holds only when this instance is a ChangePasswordFragment; any other subclass
        // throws ClassCastException here.
        ChangePasswordFragment fragment = (ChangePasswordFragment) this;
        ProviderModule component = (ProviderModule) ((ChangePasswordFragmentInjector) generatedComponent());
        AppComponent appComponent = component.$component;
        fragment.analyticsProvider = (AnalyticsProvider) appComponent.analyticsProviderLazyProvider.get();
        fragment.mmpIntegration = (MmpIntegration) appComponent.mmpIntegrationLazyProvider.get();
        fragment.dataProvider = (NetworkConnectivity) appComponent.dataProviderLazyProvider.get();
        // init runs before DispatcherHolder.dispatcher is read, and requireNonNullProvision checks
        // that value before it is assigned.
        AppInitializer.init();
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        AppHelpers.requireNonNullProvision(dispatcherProvider);
        fragment.defaultDispatcher = dispatcherProvider;
        fragment.biometricPresenter = component.provideSettingsConfig();
    }

    public final void initHiltContext() {
        // Built once, so the wrapper stays bound to the first base context it saw.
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
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself rather than reusing hiltContext, so each inflater clone
        // carries its own wrapper.
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.hiltContext;
        // An existing wrapper must belong to the activity now attaching; a different activity
        // fails this check with the given message.
        FragmentAccess.checkState(hiltContextWrapper == null || ComponentManager.getActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectDependencies();
    }
}
