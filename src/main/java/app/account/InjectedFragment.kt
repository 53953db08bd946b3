/*
 * Account-screen variant of the injection base, layered over LandingFragment with final overrides
 * and its own wrapper and flag. Because the parent's onAttach calls injectDependencies virtually,
 * this class's version runs there too, and injected4 stops the second run from this class's own
 * onAttach. super.getContext() returns the parent's wrapper, so componentContext2 wraps that
 * wrapper, and the inflater is likewise cloned once by each layer. Injection targets
 * AccountFragment2 and adds the biometric presenter.
 */
package app.account

import injection.ComponentManager as f_2
import injection.HiltContextWrapper as j
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import chat.zendesk.ChatSession
import app.di.ProviderModule as FragmentComponent
import dispatchers.DispatcherModule as ProviderModule
import app.deeplink3.L_2
import flags.ContextFixFlags as b_2
import ri.O_2
import app.work.StateChecks as K_2

abstract class InjectedFragment : LandingFragment() {
    private var componentContext2: j? = null
    private var contextWrapped2 = false
    private var injected4 = false

    final override fun getContext(): Context? {
        // Before attachment, this returns null unless the recorded flag is true.
        if (super.getContext() == null && !contextWrapped2) return null
        initComponentContext2()
        return componentContext2
    }

    private fun initComponentContext2() {
        if (componentContext2 == null) {
            // The base context here is the parent's own wrapper, not the raw host context.
            componentContext2 = j(super.getContext(), this)
            contextWrapped2 = b_2.isGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The parent has already cloned this inflater with its wrapper; this adds a second wrapper
        // on top.
        return inflater.cloneInContext(j(inflater, this))
    }

    final override fun onAttach(context: Context) {
        // The parent's onAttach already calls this class's injectDependencies, so the call below
        // is a guarded repeat.
        super.onAttach(context)
        initComponentContext2()
        injectDependencies()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext2
        // The condition requires any existing wrapper to resolve to the same activity being
        // attached.
        K_2.checkState(
            wrapper == null || f_2.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext2()
        injectDependencies()
    }

    final override fun injectDependencies() {
        if (!injected4) {
            // This one flag covers both the parent's onAttach calls and this class's calls.
            injected4 = true
            // Field injection from the generated fragment component
            val injector = g() as FragmentComponent
            // Concrete subclasses must be AccountFragment2, or this cast throws.
            val fragment = this as AccountFragment2
            val fragmentComponent = injector as FragmentComponent
            val singletonComponent = fragmentComponent.appComponent
            fragment.analyticsProvider = singletonComponent.analyticsProviderProvider.get()
            fragment.mmpIntegration = singletonComponent.mmpIntegrationProvider.get()
            fragment.dataProvider = singletonComponent.networkConnectivityProvider.get() as app.network.NetworkConnectivity?
            ProviderModule.initialize()
            val dispatcher = O_2.a
            L_2.n(dispatcher)
            fragment.defaultDispatcher = dispatcher
            singletonComponent.chatManagerProvider.get()
            val activityComponent = fragmentComponent.viewModelModule
            val chatManager = activityComponent.appComponent.chatManagerProvider.get() as chat.ChatManager
            val activity = activityComponent.viewModelModule
            fragment.chatPresenter = ChatSession(chatManager, activity)
            // The biometric presenter comes from the fragment component's provideSettingsConfig.
            fragment.biometricPresenter = fragmentComponent.provideSettingsConfig()
            // The auth repository is requested here, but the result is not kept.
            singletonComponent.authRepositoryProvider.get()
        }
    }
}
