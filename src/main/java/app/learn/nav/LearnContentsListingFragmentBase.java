/*
 * Base for LearnContentsListingPageFragment that gives it a wrapped context and fills its
 * dependencies on attach. Both onAttach overloads call super, build the HiltContextWrapper once,
 * then run injectDependencies, which a flag limits to one pass per instance. getContext hands out
 * the wrapper instead of the host context, and onGetLayoutInflater clones the inflater into a new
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

import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment;

import app.work.FragmentAccess;

public abstract class LearnContentsListingFragmentBase extends BaseScreenFragment {
    public HiltContextWrapper hiltContext;
    public boolean hasOriginalContext;
    /**
     * Set on the first pass and never reset, so a later attach leaves the four injected fields as
     * they are.
     */
    public boolean injected17 = false;

    // Member injection, done only once
    @Override
    public final void injectDependencies() {
        if (!injected17) {
            injected17 = true;
            AroundLatLng injector = (AroundLatLng) generatedComponent();
            // This cast throws ClassCastException if any class other than
            // LearnContentsListingPageFragment extends this base.
            BaseScreenFragment injected = (LearnContentsListingPageFragment) this;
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
        // The null check means the wrapper and hasOriginalContext are set once, from the host
        // context seen on the first call.
        if (this.hiltContext == null) {
            android.content.Context superContext = super.getContext();
            this.hiltContext = new HiltContextWrapper(superContext, this);
            this.hasOriginalContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only when the host context is null and hasOriginalContext is false;
        // otherwise the wrapper is built if still missing and returned.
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
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // fails with the message below; on first attach the wrapper is null and the check passes.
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
        // A new wrapper is made on each call; hiltContext is not reused.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
