/*
 * Handles the view setup shared by the result screens: each new view inflates the results binding,
 * connects the toolbar to the host activity, restores a saved login flag and starts collecting the
 * settings flow. Two view models are resolved lazily from the activity's store, so fragments
 * hosted by the same activity get the same instances. Because onCreateView and onDestroyView are
 * final, subclasses shape behaviour through shouldObserve, onDestinationChanged and
 * onLoginStateChanged. The login flag goes through the saved-state key "CT_LOGIN", written in
 * onSaveInstanceState and read back in onCreateView.
 */
package app.vallatix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.coordinator.VallaTixResultsBinding
import app.di.BaseScreenFragment
import analytics.schema.EventSchemas
import app.model2.AlignmentPosition
import app.account.MenuCallbackLambda
import app.pelratec.VallaTixViewModel
import app.pelratec.ColourProfileViewModel
import account.usecase.LoginState
import com.elvalin.magic.MagicBaseActivity
import kotlinx.coroutines.launch

/**
 * Base fragment for vallatix result screens.
 *
 * Concrete subclasses implement [onLoginStateChanged].
 */
abstract class VallaTixResultsBaseFragment : BaseScreenFragment() {

    /**
     * The view model is resolved on first access through getSharedViewModel. ViewModelLazy takes
     * the store, factory and extras producers in that order, which is why the indices run 0, 2, 1.
     * Each producer calls requireActivity, so the fragment must be attached by then.
     */
    private val sharedViewModelLazy = ViewModelLazy(
        VallaTixViewModel::class,
        ActivityViewModelSource<ViewModelStore>(0, this),
        ActivityViewModelSource<ViewModelProvider.Factory>(2, this),
        ActivityViewModelSource<CreationExtras>(1, this),
    )

    /**
     * Indices 3, 5 and 4 resolve to the same store, factory and extras kinds as 0, 2 and 1.
     */
    private val resultsViewModelLazy = ViewModelLazy(
        ColourProfileViewModel::class,
        ActivityViewModelSource<ViewModelStore>(3, this),
        ActivityViewModelSource<ViewModelProvider.Factory>(5, this),
        ActivityViewModelSource<CreationExtras>(4, this),
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: VallaTixResultsBinding? = null
    var pendingRunnable: Runnable? = null
    /**
     * Must be true before onCreateView runs, or addDestinationListener registers nothing.
     */
    var shouldObserve = false
    var destinationListener: DestinationChangeListener? = null
    var destination: NavDestination? = null
    var loginState: LoginState? = null

    /** Activity-scoped view model shared across the result screens. */
    fun getSharedViewModel(): VallaTixViewModel = sharedViewModelLazy.value

    /** Second activity-scoped view model of the result screens. */
    fun getResultsViewModel(): ColourProfileViewModel = resultsViewModelLazy.value

    /**
     * Tracks the analytics event for the "save result" action.
     * Only sends the event when the saved login flag is set.
     */
    fun saveResult(target: String) {
        // A null loginState, as on a fresh start with no saved flag, counts as logged out.
        if (loginState?.isLoggedIn != true) return
        (analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.sendWithOwner(
            eventName = "save.result",
            param = target,
            data = listOf(
                EventSchemas.featureContext(
                    featureName = "beauty computer",
                    featureType = "pro_services",
                    featurePosition = AlignmentPosition.MAIN.position)),
            owner = viewLifecycleOwner,
        )
    }

    /** Registers a nav-destination-changed listener if [shouldObserve] is true. */
    open fun addDestinationListener() {
        if (!shouldObserve) return
        val navController = findNavController()
        val listener = DestinationChangeListener(this)
        navController.addOnDestinationChangedListener(listener)
        // Kept so that onDestroyView can remove exactly this listener; each new view adds a fresh
        // one.
        destinationListener = listener
    }

    open fun onDestinationChanged(navController: NavController, newDestination: NavDestination) {
        // Subclasses may override
    }

    abstract fun onLoginStateChanged(oldLoginState: Boolean, newLoginState: Boolean)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = VallaTixResultsBinding.inflate(inflater, container)
        this.binding = binding

        val activity = getActivity()
        // The dataLoader hook and the toolbar setup run only inside a MagicBaseActivity; other
        // hosts skip both steps.
        if (activity is MagicBaseActivity) {
            val mainActivity = activity
            mainActivity.dataLoader = MenuCallbackLambda(this, 8)
            mainActivity.setupToolbar(binding.toolbarLayout.zToolbar, binding.toolbarLayout.collapsingToolbar)
        }

        // Without the key, loginState stays null; with CT_LOGIN=true, for example, it becomes
        // LoginState(true).
        val saved = savedInstanceState?.takeIf { it.containsKey("CT_LOGIN") }
        this.loginState = saved?.let { LoginState(it.getBoolean("CT_LOGIN")) }

        // Reading the shared view model here creates it on the first view creation if nothing has
        // created it yet.
        val events = getSharedViewModel().userDataStoreRepository.settingsFlow
        // Runs in the view's lifecycleScope, so collection lasts until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ResultsCollectorJob(events, this@VallaTixResultsBaseFragment).collectResults()
        }

        // Runs after the binding and loginState are set, so an override can use both.
        addDestinationListener()

        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The listener holds this fragment, so leaving it on the controller would keep sending
        // destination changes to a fragment whose view is gone.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when loginState is known, so a missing state is restored as null, not as
        // logged out.
        loginState?.let { outState.putBoolean("CT_LOGIN", it.isLoggedIn) }
    }
}
