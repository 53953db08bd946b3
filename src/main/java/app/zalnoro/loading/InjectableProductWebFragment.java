/*
 * An injection base for ProductWebFragment. On attach it builds a context wrapper once, then fills
 * the analytics, MmpIntegration, connectivity and dispatcher fields from the generated component.
 * getContext returns that wrapper, and the layout inflater is cloned into a new wrapper.
 * initComponentContext runs before injectDependencies on both attach paths, and each is guarded so
 * that later attaches do no extra work.
 */
package app.zalnoro.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsProvider;
import app.deeplink3.AppHelpers;
import app.di.AppComponent;
import app.di.BaseScreenFragment;
import app.di.ProviderModule;
import app.coroutines.DispatcherHolder;
import app.common.Dimension;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.mmp.MmpIntegration;
import app.network.NetworkConnectivity;
import app.dispatchers.DispatcherProvider;
import app.shop.search.BaseWebViewFragment;
import app.init.AppInitializer;

import com.elvalin.magic.view.me.zalnoro.ProductWebFragment;

import app.work.FragmentAccess;

public abstract class InjectableProductWebFragment extends BaseWebViewFragment {
    /**
     * Null until initComponentContext first runs, then reused for the fragment's lifetime.
     */
    public HiltContextWrapper componentManager2;
    /**
     * Set from Dimension.isHiltCompatible on the host context at the same moment the wrapper is
     * created.
     */
    public boolean hasParentContext;
    /**
     * Guards injectDependencies so the fields are assigned only once per instance.
     */
    public boolean injected8 = false;

    public final void initComponentContext() {
        if (this.componentManager2 == null) {
            Context context = super.getContext();
            this.componentManager2 = new HiltContextWrapper(context, this);
            // Read only once, so later context changes do not update it.
            this.hasParentContext = Dimension.isHiltCompatible(super.getContext());
        }
    }

    // Fills the injected fields once, from the generated component.
    @Override
    public final void injectDependencies() {
        if (!this.injected8) {
            this.injected8 = true;
            ProductWebFragmentInjector injector = (ProductWebFragmentInjector) generatedComponent();
            // The cast throws ClassCastException if some other subclass extends this base.
            BaseScreenFragment fragment = (ProductWebFragment) this;
            AppComponent appComponent = ((ProviderModule) injector).appComponent;
            fragment.analyticsProvider = (AnalyticsProvider) appComponent.analyticsProvider.get();
            fragment.mmpIntegration = (MmpIntegration) appComponent.mmpIntegrationProvider.get();
            fragment.dataProvider = (NetworkConnectivity) appComponent.networkConnectivityProvider.get();
            // The io dispatcher is read only after AppInitializer.init() has run.
            AppInitializer.init();
            DispatcherProvider dispatcher = DispatcherHolder.io;
            AppHelpers.requireNonNullProvision(dispatcher);
            fragment.defaultDispatcher = dispatcher;
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context and hasParentContext is false, null is returned instead of
        // a wrapper built around null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentManager2;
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
        // Each call creates a new wrapper around the inflater; componentManager2 is not reused
        // here.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager2;
        boolean z10 = true;
        // The flag turns false only when a wrapper already exists and ComponentManager.getActivity
        // returns something other than this activity, so the first attach always passes.
        if (contextWrapper != null && ComponentManager.getActivity(contextWrapper) != activity) {
            z10 = false;
        }
        FragmentAccess.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDependencies();
    }
}
