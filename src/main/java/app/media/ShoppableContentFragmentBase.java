/*
 * Gives the fragment a Hilt component context and injects its dependencies on attach.
 * initComponentContext lazily creates one wrapper around the base context and records whether that
 * context is Hilt compatible. getContext, both onAttach overloads and the layout inflater all hand
 * out wrappers. injectDependencies fills the analytics, MMP, connectivity and dispatcher fields
 * once, guarded by the injected flag.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsProvider;
import app.mmp.MmpIntegration;
import app.deeplink3.AppHelpers;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.common.Dimension;
import app.dispatchers.DispatcherProvider;
import app.di.AppComponent;
import app.di.BaseScreenFragment;
import app.di.ProviderModule;
import app.coroutines.DispatcherHolder;
import app.network.NetworkConnectivity;
import app.init.AppInitializer;

import com.elvalin.magic.view.shoppable.ShoppableContentFragment;

import app.work.FragmentAccess;

public abstract class ShoppableContentFragmentBase extends BaseScreenFragment {
    public boolean canProvideContext;
    public HiltContextWrapper componentContext;
    public boolean injected = false;
    
    public final void initComponentContext() {
        // Runs only while componentContext is null, so repeated attaches reuse the first wrapper
        // and its compatibility flag.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.canProvideContext = Dimension.isHiltCompatible(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Null comes back only when the base context is gone and canProvideContext is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.canProvideContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectDependencies();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the base inflater with a new wrapper around that inflater, so inflated
        // views see the component context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            // The flag is set before injection starts, so a later attach through either overload
            // does not inject again.
            this.injected = true;
            ShoppableContentFragment_GeneratedInjector injector = (ShoppableContentFragment_GeneratedInjector) generatedComponent();
            BaseScreenFragment fragment = (ShoppableContentFragment) this;
            AppComponent appComponent = ((ProviderModule) injector).appComponent;
            fragment.analyticsProvider = (AnalyticsProvider) appComponent.analyticsProvider.get();
            fragment.mmpIntegration = (MmpIntegration) appComponent.mmpIntegrationProvider.get();
            fragment.dataProvider = (NetworkConnectivity) appComponent.networkConnectivityProvider.get();
            // AppInitializer.init() runs before the dispatcher is read. requireNonNullProvision
            // checks that value before it is stored in the field.
            AppInitializer.init();
            DispatcherProvider dispatcher = DispatcherHolder.dispatcher;
            AppHelpers.requireNonNullProvision(dispatcher);
            fragment.defaultDispatcher = dispatcher;
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // On a repeat attach, any existing wrapper must resolve to this same activity; otherwise
        // checkState fails with the given message.
        FragmentAccess.checkState(hiltContextWrapper == null || ComponentManager.getActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDependencies();
    }
}
