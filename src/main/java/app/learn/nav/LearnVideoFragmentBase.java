/*
 * Base for LearnVideoFragment that provides a wrapped context and injects dependencies during
 * attach. Each onAttach overload calls super, builds the HiltContextWrapper when absent, then
 * calls injectDependencies, which a flag keeps to one pass per instance. getContext returns the
 * wrapper rather than the host context, and onGetLayoutInflater clones the inflater into a new
 * wrapper.
 */
package app.learn.nav;

import app.analytics.AnalyticsProvider;
import app.contextfix.GetContextFix;
import app.coroutines.DispatcherHolder;
import app.deeplink3.AppHelpers;
import app.di.AppComponent;
import app.di.BaseScreenFragment;
import app.di.ProviderModule;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.injection.DependencyCheck;
import app.mmp.MmpIntegration;
import app.network.NetworkConnectivity;
import app.scheduling.ExecutorCoroutineDispatcher;

import com.elvalin.magic.learn.presentation.view.LearnVideoFragment;

import app.work.FragmentAccess;

public abstract class LearnVideoFragmentBase extends BaseScreenFragment {
    public HiltContextWrapper hiltContext;
    public boolean hasOriginalContext;
    /**
     * Becomes true on the first pass and stays so, so a second attach leaves the injected fields
     * untouched.
     */
    public boolean injected20 = false;

    // Member injection, done only once
    @Override
    public final void injectDependencies() {
        if (!injected20) {
            injected20 = true;
            ValueFormatter injector = (ValueFormatter) generatedComponent();
            // Throws ClassCastException if any class other than LearnVideoFragment extends this
            // base.
            BaseScreenFragment injected = (LearnVideoFragment) this;
            AppComponent component = ((ProviderModule) injector).appComponent;
            injected.analyticsProvider = (AnalyticsProvider)
                component.analyticsProviderProvider.get();
            injected.mmpIntegration = (MmpIntegration)
                component.mmpIntegrationProvider.get();
            injected.dataProvider = (NetworkConnectivity)
                component.networkConnectivityProvider.get();
            DependencyCheck.verify();
            ExecutorCoroutineDispatcher main = DispatcherHolder.main;
            AppHelpers.requireNonNullProvision(main);
            injected.defaultDispatcher = main;
        }
    }

    public final void initHiltContext() {
        // The null check sets the wrapper and hasOriginalContext once, both from the host context
        // seen at the first call.
        if (this.hiltContext == null) {
            android.content.Context superContext = super.getContext();
            this.hiltContext = new HiltContextWrapper(superContext, this);
            this.hasOriginalContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only when the host context is null and hasOriginalContext is false;
        // otherwise creates the wrapper if missing and returns it.
        if (super.getContext() == null && !this.hasOriginalContext) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Building the wrapper before injection means getContext already returns it while the
        // fields are being set.
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.hiltContext;
        // A wrapper from a previous attach must resolve to this same activity, or checkState fails
        // with the message below; a null wrapper passes.
        FragmentAccess.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained."
        );
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(
        android.os.Bundle savedInstanceState
    ) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created on each call instead of reusing hiltContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
