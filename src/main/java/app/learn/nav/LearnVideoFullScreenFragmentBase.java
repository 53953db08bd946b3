/*
 * Base for LearnVideoFullScreenFragment that supplies a wrapped context and injects its
 * dependencies on attach. Both onAttach overloads call super, create the HiltContextWrapper once,
 * then call injectDependencies, which a flag limits to one pass per instance. getContext hands out
 * the wrapper in place of the host context, and onGetLayoutInflater clones the inflater into a new
 * wrapper so inflated views get it too.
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

import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment;

import app.work.FragmentAccess;

public abstract class LearnVideoFullScreenFragmentBase extends BaseScreenFragment {
    public HiltContextWrapper hiltContext;
    public boolean hasOriginalContext;
    /**
     * Set on the first injection pass and never reset, so later attaches keep the first injected
     * values.
     */
    public boolean injected21 = false;

    // Member injection, done only once
    @Override
    public final void injectDependencies() {
        if (!injected21) {
            injected21 = true;
            // The generated component is cast to LearnVideoFullScreenComponent and then to
            // ProviderModule to reach the app component whose providers fill each field.
            LearnVideoFullScreenComponent injector =
                (LearnVideoFullScreenComponent) generatedComponent();
            // Throws ClassCastException if this base is extended by any class other than
            // LearnVideoFullScreenFragment.
            BaseScreenFragment injected = (LearnVideoFullScreenFragment) this;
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
        // Only the first call builds the wrapper and sets hasOriginalContext, both from the host
        // context at that moment.
        if (this.hiltContext == null) {
            android.content.Context superContext = super.getContext();
            this.hiltContext = new HiltContextWrapper(superContext, this);
            this.hasOriginalContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null comes back only when the host context is null and hasOriginalContext is false;
        // otherwise the wrapper is built if needed and returned.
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
        // An existing wrapper must resolve to the activity now attaching, or checkState fails with
        // the message below; on first attach it is null and the check passes.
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
        // Each call wraps the inflater in a new HiltContextWrapper rather than reusing
        // hiltContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
