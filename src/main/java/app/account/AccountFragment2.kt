/*
 * Builds the account dashboard screen. onCreateView inflates the binding, and only when the host
 * is a MagicBaseActivity does it attach the profile and login view models, route their redirect,
 * details and logout LiveData to navigation, and fill the developer card from a coroutine.
 * Navigation goes either through this fragment's own nav controller or through the parent
 * fragment's, depending on the destination. The biometric presenter is given this fragment as its
 * view and delegate before its first refresh, whatever the host. Each resume refreshes the inbox
 * repository and re-subscribes the profile view model to the inbox messages.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.binding.DashboardBinding
import app.dispatch3.BiometricLoginViewModel
import app.biometric.BiometricSetupDialog
import app.biometric.BiometricView
import app.identity.IdentityClient
import app.inbox.data.InboxRepositoryImpl
import app.navigation2.NavigationHelper
import app.registry.SdkRegistry
import app.services.ServiceProvider
import app.tracking.CheckStateHolder
import app.ui.labels.PlayerErrorViews.showMessage
import com.braze.Braze
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.me.AccountDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

/**
 * Serves as the dashboard and also as the view and fragment delegate that the biometric login
 * presenter calls back into.
 */
class AccountFragment2 : InjectedFragment(), BiometricView, biometric.BiometricFragmentDelegate {

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! reads below depend on the
     * view existing.
     */
    private var binding: DashboardBinding? = null

    /** The inbox messages observed since the last resume. */
    private var inboxData: LiveData<*>? = null

    /**
     * Must be assigned before onCreateView runs, because onCreateView reads it unconditionally and
     * an unassigned lateinit throws there.
     */
    lateinit var biometricPresenter: BiometricLoginViewModel

    init {
        hasToolbar = false
        hasBackButton = false
    }

    /**
     * Loyalty opens through the parent's nav controller, not this fragment's, so it does nothing
     * when there is no parent fragment.
     */
    val loyaltyClickListener = View.OnClickListener {
        openDestinationFromParent(AccountDestination.LOYALTY_PROGRAMME)
    }

    // copy to clipboard
    fun copyToClipboard(value: CharSequence) {
        // Copies as plain text under a fixed label; the confirmation below is skipped on newer
        // releases because Android 13 and above show their own clipboard confirmation.
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy_to_clipboard", value)
        clipboard.setPrimaryClip(clip)

        // Only confirm the copy on API 32 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            showMessage(view, R.string.you_accss_code)
    }


    /**
     * Navigates within this fragment's own graph, passing the destination's title uppercased (a
     * title of "Details" is passed as "DETAILS").
     */
    fun openDestination(destination: AccountDestination) {
        val accountNavController = findNavController()
        val destinationTitle = getString(destination.title)
        val arg = destination.getAccountDestination(destinationTitle.uppercase())

        NavigationHelper.navigate(
            accountNavController,
            arg,
            null
        )
    }

    /**
     * Builds a web view action from the uppercased title, the destination's arg and the plain
     * title, so the parent graph shows the page with that heading.
     */
    fun openDestinationFromParent(destination: AccountDestination) {
        val destinationTitle = getString(destination.title)
        val parentNavController = parentFragment?.findNavController()
        parentNavController?.let { nav ->
            NavigationHelper.navigate(
                nav,
                ActionToWebview(destinationTitle.uppercase(), destination.arg, destinationTitle),
                null
            )
        }
    }

    /**
     * The biometric hooks get the view's lifecycle owner, so observers the presenter adds stop
     * when the view is destroyed, not the fragment.
     */
    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner
    override fun hostActivity(): FragmentActivity = requireActivity()
    override fun context(): Context = requireContext()
    override fun fragment(): Fragment = this
    /**
     * Dismissing the biometric prompt needs no reaction on this screen.
     */
    override fun onBiometricDismissed() { }
    override fun loginViewModel() = getLoginViewModel()
    /** The set-up's credentials are stored: the dashboard re-reads whether biometric login is on. */
    override fun enableBiometric() = biometricPresenter.refresh()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Everything inside the next block needs the MagicBaseActivity host; with any other host
        // only the biometric wiring after it runs.
        binding = DashboardBinding.inflate(inflater, container, false)
        val activity = activity
        if (activity is MagicBaseActivity) {
            activity.findViewById<BottomNavigationView>(R.id.navigation_bar)
                ?.visibility = View.VISIBLE

            val dashboard = binding!!
            dashboard.viewModel = profileViewModel
            dashboard.dashboardViewModel = dashboardViewModel()
            // The value read here is unused; only the getter's own effects matter.
            inboxViewModel
            dashboard.lifecycleOwner = this
            dashboard.navigationHandler = this

            // A null emission is ignored; any non-null value opens the login destination.
            dashboardViewModel().redirectToLogin.observe(viewLifecycleOwner) { redirectToLogin ->
                redirectToLogin?.let { openDestination(AccountDestination.LOGIN) }
            }

            dashboard.biometricSwitch.setOnCheckedChangeListener(biometricSwitchListener)
            dashboardViewModel().openAccountDetails.observe(viewLifecycleOwner) { value ->
                value?.let { openDestination(AccountDestination.DETAILS) }
            }
            dashboard.notificationsSwitch.setOnCheckedChangeListener(notificationsSwitchListener)
            dashboard.loyaltyButton.setOnClickListener(loyaltyClickListener)
            // The support item signs out, and the resulting logout emission is what navigates away
            // through the parent graph.
            dashboard.supportItem.setOnClickListener { dashboardViewModel().signOut() }
            dashboardViewModel().logout.observe(viewLifecycleOwner) { value ->
                value?.let { openDestinationFromParent(AccountDestination.LOGOUT) }
            }
            dashboard.versionText.text = versionName
            dashboard.versionText.setOnClickListener(versionClickListener)
            dashboard.backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The resource flag only hides or shows the developer card; the coroutine below fills
            // it either way.
            val flag = resources.getBoolean(R.bool.allow_dev_options)
            val devOptionsCard = binding!!.devOptions.root
            devOptionsCard.visibility = if (flag) View.VISIBLE else View.GONE

            // Fills the developer options card
            lifecycleScope.launch {
                val current = binding!!
                // Falls back to an empty string when the Braze SDK has no current user, so the
                // copy button then copies an empty string.
                val userId = Braze.getInstance(requireContext()).currentUser?.userId ?: ""
                val card = current.devOptions

                card.userIdText.text = userId

                card.copyUserIdButton.setOnClickListener { copyToClipboard(userId) }

                // An identifier is looked up only when the SDK settings name an environment and
                // the registry provides a component; otherwise it stays null.
                val environment = sdkSettings().environment
                var identifier: String? = null
                if (environment != null) {
                    val registry = SdkRegistry.provider
                    val component = registry?.component()
                    if (component != null) {
                        // The component's value is assumed to be a ServiceProvider; any other type
                        // makes this cast throw.
                        val serviceProvider = component.value as ServiceProvider
                        var client = serviceProvider.identityClient
                        // The identity client is created once and stored on the service provider,
                        // so later passes reuse the same client.
                        if (client == null) {
                            client = IdentityClient(serviceProvider)
                            serviceProvider.identityClient = client
                        }
                        identifier = client.identifier()
                    }
                }

                // A null identifier leaves the text empty; the copy button copies whatever text is
                // shown, not the variable.
                card.identifierText.text = identifier
                card.copyIdentifierButton.setOnClickListener {
                    copyToClipboard(card.identifierText.text)
                }

                // The switch starts from the stored opt-in state; toggling it only changes its
                // label here.
                val check = CheckStateHolder.optedIn
                card.trackingSwitch.apply {
                    isChecked = check
                    text = getString(if (check) R.string.optin else R.string.optout)
                    setOnCheckedChangeListener { _, checked ->
                        text = getString(if (checked) R.string.optin else R.string.optout)
                    }
                }
            }

            // The store selector asks for a relayout of the whole root whenever its callback
            // fires, so the dashboard resizes around it.
            dashboard.storeSelector.setup(
                viewLifecycleOwner,
                storeLocationViewModel,
                childFragmentManager,
                dashboard.root,
                "you"
            ) { dashboard.root.requestLayout() }
        }

        // Runs for any host: the presenter must know its view and delegate before refresh, which
        // may call back into them.
        val presenter = biometricPresenter
        presenter.biometricView = this
        presenter.fragmentDelegate = this
        presenter.refresh()
        val composeView = binding!!.biometricComposeView
        // The layout may have no compose view, in which case the biometric setup dialog is not
        // shown.
        if (composeView != null) {
            composeView.setContent { BiometricSetupDialog(presenter, composeView) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer held by the fragment.
        binding = null
    }

    override fun onResume() {
        val activity = activity
        if (activity is MagicBaseActivity) {
            // While this screen is resumed, the activity's callback scrolls the dashboard back to
            // the top.
            activity.callback = { binding?.root?.scrollTo(0, 0) }
        }

        val inbox = inboxViewModel
        val repository = inbox.repository
        // Refreshes the repository in the view model's scope, so the refresh is not cancelled when
        // the fragment pauses.
        inbox.viewModelScope.launch { repository.refresh() }
        // Assumes the repository is an InboxRepositoryImpl; another implementation makes this cast
        // throw.
        val data = (repository as InboxRepositoryImpl).messages.asLiveData()
        // Removes the previous resume's observer first, so repeated resumes do not stack observers
        // on old LiveData.
        inboxData?.removeObservers(viewLifecycleOwner)
        inboxData = data

        data.observe(viewLifecycleOwner) { messages ->
            profileViewModel.onInboxUpdated(messages)
        }
        super.onResume()
    }

    override val screenName: String? get() = "account"

    override val screenCategory: String? get() = "you"

    /** The profile (session) view model, shared with the host activity. */
    val profileViewModel: app.profile.SessionViewModel get() = chatViewModelStore.value

    /** The dashboard's view model (the login view model shared with the host activity). */
    fun dashboardViewModel(): app.profile.LoginViewModel2 = getLoginViewModel()

    /**
     * Opens the account sheet on the step [route] names (AccountDestination.REGISTER opens sign-up,
     * any other route sign-in): the dashboard's answer when the user turns out to be signed out.
     */
    fun openDestination(route: String) {
        // Only the REGISTER route opens account creation; every other string, including unknown
        // ones, opens login.
        val graph = if (route == AccountDestination.REGISTER) account.navigation.Destination.CREATE_ACCOUNT
        else account.navigation.Destination.LOGIN
        // The sheet receives its start graph and the screen category as a parcelable under the
        // "data" key.
        val data = com.elvalin.magic.baseApplication.BottomSheetInitData(graph, screenCategory ?: "you")
        app.di.AccountBottomSheetFragment().apply {
            arguments = Bundle().apply { putParcelable("data", data) }
        }.show(requireActivity().supportFragmentManager, null)
    }

}
