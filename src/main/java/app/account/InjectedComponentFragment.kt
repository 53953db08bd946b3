/*
 * Base fragment that wraps its context in a component context wrapper and injects its fields once
 * it is attached. getContext, onGetLayoutInflater and both onAttach overloads go through one
 * lazily created wrapper. injectDependencies fills the LandingFragment subclass's fields from the
 * component returned by g(). The injected3 flag keeps injection to one run, even though both
 * onAttach overloads call it.
 */
package app.account

import injection.ComponentManager as f_2
import injection.HiltContextWrapper as j
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import chat.zendesk.ChatSession
import app.di.BaseScreenFragment
import app.di.ProviderModule as FragmentComponent
import dispatchers.DispatcherModule as ProviderModule
import app.deeplink3.L_2
import flags.ContextFixFlags as b_2
import ri.O_2
import app.work.StateChecks as K_2

abstract class InjectedComponentFragment : BaseScreenFragment() {
    private var componentContext: j? = null
    private var contextWrapped = false
    private var injected3 = false

    override fun getContext(): Context? {
        // Returns null until attached, unless the flag recorded when the wrapper was built is
        // true; in that case the existing wrapper is still returned.
        if (super.getContext() == null && !contextWrapped) return null
        initComponentContext()
        return componentContext
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            // Built once; later calls reuse this wrapper and its first base context.
            componentContext = j(super.getContext(), this)
            contextWrapped = b_2.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the wrapper as their context.
        return inflater.cloneInContext(j(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The condition holds only on first attach or when re-attached to the same activity the
        // existing wrapper resolves to.
        K_2.checkState(
            wrapper == null || f_2.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        injectDependencies()
    }

    override fun injectDependencies() {
        // The flag is set before injecting, so the second onAttach call skips this block.
        if (!injected3) {
            injected3 = true
            // Field injection from the generated fragment component
            val injector = g() as FragmentComponent
            // Every concrete subclass must be a LandingFragment, otherwise this cast throws
            // ClassCastException.
            val fragment = this as LandingFragment
            val fragmentComponent = injector as FragmentComponent
            val singletonComponent = fragmentComponent.appComponent
            fragment.analyticsProvider = singletonComponent.analyticsProviderProvider.get()
            fragment.mmpIntegration = singletonComponent.mmpIntegrationProvider.get()
            fragment.dataProvider = singletonComponent.networkConnectivityProvider.get() as app.network.NetworkConnectivity?
            ProviderModule.initialize()
            val dispatcher = O_2.a
            L_2.n(dispatcher)
            fragment.defaultDispatcher = dispatcher
            // The provided chat manager here is requested and discarded.
            singletonComponent.chatManagerProvider.get()
            val activityComponent = fragmentComponent.viewModelModule
            val chatManager = activityComponent.appComponent.chatManagerProvider.get() as chat.ChatManager
            val activity = activityComponent.viewModelModule
            // The chat session pairs the activity component's chat manager with its
            // viewModelModule.
            fragment.chatPresenter = ChatSession(chatManager, activity)
        }
    }
}
