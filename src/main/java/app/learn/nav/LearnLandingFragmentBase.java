/*
 * Base for LearnLandingFragment that supplies a wrapped context and injects dependencies when
 * attached. Each onAttach overload calls super, creates the HiltContextWrapper if absent, then
 * calls injectDependencies, which a flag allows to run only once per instance. getContext returns
 * the wrapper in place of the host context, and onGetLayoutInflater clones the inflater into a new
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

import com.elvalin.magic.learn.presentation.view.LearnLandingFragment;

import app.work.FragmentAccess;

public abstract class LearnLandingFragmentBase extends BaseScreenFragment {
    public HiltContextWrapper hiltContext;
    public boolean hasOriginalContext;
    /**
     * Turned true on the first injection pass and never cleared, so repeated attaches do not
     * replace the injected fields.
     */
    public boolean injected18 = false;

    // Member injection, done only once
    @Override
    public final void injectDependencies() {
        if (!injected18) {
            injected18 = true;
            LandingComponent injector = (LandingComponent) generatedComponent();
            // Throws ClassCastException if this base is extended by anything other than
            // LearnLandingFragment.
            BaseScreenFragment injected = (LearnLandingFragment) this;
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
        // Because of the null check, the wrapper and hasOriginalContext are both set once, from
        // the host context at the first call.
        if (this.hiltContext == null) {
            android.content.Context superContext = super.getContext();
            this.hiltContext = new HiltContextWrapper(superContext, this);
            this.hasOriginalContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only when the host context is null and hasOriginalContext is false; in
        // every other case the wrapper is created if missing and returned.
        if (super.getContext() == null && !this.hasOriginalContext) {
            return null;
        }
        initHiltContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so getContext already returns it while fields are
        // being filled.
        this.initHiltContext();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.hiltContext;
        // An existing wrapper must resolve to the activity now being attached, or checkState fails
        // with the message below; a null wrapper, as on first attach, passes.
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
        // A new wrapper is made per call rather than reusing hiltContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
