/*
 * Base for LearnSearchFragment that wraps its context and injects dependencies on attach. Both
 * onAttach overloads call super, build the HiltContextWrapper once, then call injectDependencies,
 * which a flag restricts to a single pass. getContext returns the wrapper instead of the host
 * context, and onGetLayoutInflater clones the inflater into a new wrapper so inflation sees it.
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

import com.elvalin.magic.learn.presentation.view.LearnSearchFragment;

import app.work.FragmentAccess;

public abstract class LearnSearchFragmentBase extends BaseScreenFragment {
    public HiltContextWrapper hiltContext;
    public boolean hasOriginalContext;
    /**
     * Set on the first pass only; afterwards injectDependencies does nothing, so the four fields
     * keep their first values.
     */
    public boolean injected19 = false;

    // Member injection, done only once
    @Override
    public final void injectDependencies() {
        if (!injected19) {
            injected19 = true;
            // The generated component is cast to ParamsPart and then to ProviderModule to reach
            // the app component whose providers fill each field.
            ParamsPart injector = (ParamsPart) generatedComponent();
            BaseScreenFragment injected = (LearnSearchFragment) this;
            AppComponent component = ((ProviderModule) injector).appComponent;
            injected.analyticsProvider = (AnalyticsProvider)
                component.analyticsProviderProvider.get();
            injected.mmpIntegration = (MmpIntegration)
                component.mmpIntegrationProvider.get();
            injected.dataProvider = (NetworkConnectivity)
                component.networkConnectivityProvider.get();
            DependencyCheck.verify();
            ExecutorCoroutineDispatcher main = DispatcherHolder.main;
            // The main dispatcher is checked before it is stored as defaultDispatcher.
            AppHelpers.requireNonNullProvision(main);
            injected.defaultDispatcher = main;
        }
    }

    public final void initHiltContext() {
        // Runs its body once; later calls keep the wrapper and flag taken from the host context at
        // that first call.
        if (this.hiltContext == null) {
            android.content.Context superContext = super.getContext();
            this.hiltContext = new HiltContextWrapper(superContext, this);
            this.hasOriginalContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Only a null host context with hasOriginalContext false yields null; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasOriginalContext) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.hiltContext;
        // If a wrapper already exists it must resolve to this activity, or checkState fails with
        // the message below; on first attach the wrapper is null and the check passes.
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
        // Each call wraps the inflater in a new HiltContextWrapper; hiltContext is not reused.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
