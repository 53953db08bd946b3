/*
 * Runs the account screen. onCreateView inflates a data-bound header with a tabbed ViewPager,
 * binds LoginViewModel2 and sets click handlers; for a MagicBaseActivity host it also adds a
 * ProfileHeaderController fed by a banner theme load. It then reads any deep-link intent that
 * Navigation left in the arguments, selects the matching tab through openDeepLinkAccount, and
 * registers for an account-delete fragment result. binding, biometricStore and
 * profileHeaderController are nullable, and the accessors that read them with !! throw while they
 * are unset.
 */
package com.elvalin.magic.view.me

import app.account.AccountTabsPagerAdapter
import app.account.ActionToBrazeInbox
import app.account.MeProfileAction
import app.account.MeStateObserver
import app.account.PageChangeCallback
import app.account.ProfileHeaderController
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.secure.EncryptedBiometricStore
import app.transport.DispatchingCallback
import callbacks.TabConfigurator
import clicks.ClickListenerAdapter
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ShopHeaderBinding
import app.deeplink2.NavTab
import app.fragment.callbacks.FragmentCallbacks
import hosting.InAppActionParser
import app.inbox2.InboxViewModel
import kotlinx.coroutines.launch
import logging.AppLogger
import app.profile.LoginViewModel2
import app.work.FragmentAccess
import app.navigation2.NavigationHelper
import app.dispatch3.ObserverFunctionAdapter
import app.di.BaseScreenFragment
import app.util6.SheetDragCallback
import app.prefs.sync.Loading
import app.tabs.TabLayoutMediator
import app.theme.ThemeViewModel
import app.theme.LoadThemeJob
import app.prefs.sync.UiState

@AndroidEntryPoint
class MeMainFragment : app.account.HiltMeMainFragment() {
    var binding: ShopHeaderBinding? = null
    var profileHeaderController: ProfileHeaderController? = null

    var biometricStore: EncryptedBiometricStore? = null

    /** The biometric store under the name the crypto observers read it by (set before they run). */
    val cryptographyManager: EncryptedBiometricStore get() = biometricStore!!

    val accountViewModel: LoginViewModel2 by activityViewModels()

    val inboxViewModel: InboxViewModel by activityViewModels()

    private val bannerViewModel: ThemeViewModel by activityViewModels()

    init {
        // Set at construction, so the value holds before any lifecycle callback runs.
        trackScreenView = false
    }

    override fun notifyActivityScreenReady() {
        val activity = activity

        if (activity is MagicBaseActivity) {
            // Only a MagicBaseActivity host gets this call, and it runs again on every onStart.
            MagicBaseActivity.applySystemBarColor(activity, FragmentCallbacks(1, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is tied to the view lifecycle. observeChanges restarts each time
        // the view reaches STARTED and is cancelled when it drops below. With no
        // biometricStore, nothing is observed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The null check runs each time the block restarts, so a store assigned after the
                // view exists is picked up at the next STARTED.
                biometricStore?.let { app.account.observeCrypto(this@MeMainFragment) }
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.shop_header_merged, container, false)
        binding!!.root.visibility = View.VISIBLE

        val tabsAdapter = AccountTabsPagerAdapter(this)
        val viewModel = this.accountViewModel

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not stack a second one.
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(MeProfileAction(this, 0))
        )

        binding!!.setViewModel(viewModel)
        binding!!.setLifecycleOwner(this)
        binding!!.viewPager.setAdapter(tabsAdapter)

        TabLayoutMediator(
            binding!!.tabs, binding!!.viewPager, TabConfigurator(6)
        ).attach()

        binding!!.viewPager.registerOnPageChangeCallback(
            PageChangeCallback(0, binding!!)
        )

        // One listener instance serves both the title and the cover, so a tap on either runs the
        // same action.
        val clickListener: View.OnClickListener =
            ClickListenerAdapter(MeProfileAction(this, 1))
        binding!!.titleView.setOnClickListener(clickListener)
        binding!!.coverView.setOnClickListener(clickListener)

        val activity = activity
        if (activity is MagicBaseActivity) {
            val headerController =
                ProfileHeaderController(
                    activity,
                    binding
                )
            val bannerViewModel = this.bannerViewModel
            // The same LiveData, starting as Loading, goes to the job and to loadTheme, so the
            // controller sees Loading first and then whatever the job sets. The job runs in the
            // activity-scoped view model's scope, not the view's.
            val bannerLiveData = MutableLiveData<UiState<*>>(Loading<Any>(null))
            bannerViewModel.viewModelScope.launch {
                LoadThemeJob(bannerViewModel, "app-you-top-banner", bannerLiveData).execute()
            }
            // With a null styleProvider no theme is loaded, but the controller is still stored.
            headerController.styleProvider?.loadTheme(bannerLiveData, false)
            profileHeaderController = headerController
        }

        val arguments = arguments

        if (arguments != null) {
            // Navigation keeps the intent of an opening deep link in the arguments
            val intent: Intent? =
                if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat.getParcelable(
                        arguments,
                        "android-support-nav:controller:deepLinkIntent",
                        Intent::class.java
                    )
                } else {
                    arguments.getParcelable("android-support-nav:controller:deepLinkIntent")
                }

            var account: DeepLinkAccount? = null
            if (intent != null && intent.data != null) {
                val mainUri = Uri.parse(intent.data.toString())

                // Only links whose authority is the account tab are handled. The path is read as
                // type/menu/details, and missing segments become "".
                if (mainUri.authority == NavTab.ACCOUNT.value) {
                    val pathSegments =
                        mainUri.pathSegments

                    // Example: segments [AccountTabType.ACCOUNT.value, m, d] give
                    // DeepLinkAccount(ACCOUNT, m, d). An empty path or an unknown first segment
                    // gives BEAUTY_PROFILE, and only ACCOUNT keeps menu and details.
                    val type = pathSegments.getOrNull(0) ?: AccountTabType.BEAUTY_PROFILE.value
                    val menu = pathSegments.getOrNull(1) ?: ""
                    val details = pathSegments.getOrNull(2) ?: ""

                    account = if (type == AccountTabType.ACCOUNT.value) {
                        DeepLinkAccount(AccountTabType.ACCOUNT, menu, details)
                    } else if (type == AccountTabType.BEAUTY_PROFILE.value) {
                        DeepLinkAccount(AccountTabType.BEAUTY_PROFILE, "", "")
                    } else if (type == AccountTabType.LOYALTY.value) {
                        DeepLinkAccount(AccountTabType.LOYALTY, "", "")
                    } else {
                        DeepLinkAccount(AccountTabType.BEAUTY_PROFILE, "", "")
                    }
                }
            }

            AppLogger.debug("checkDeepLink $account - $arguments")

            if (account != null) {
                // The arguments are cleared before the link is opened, so a later onCreateView on
                // this fragment finds no intent and does not repeat the link.
                arguments.clear()
                openDeepLinkAccount(account)
            }
        }

        // The listener sits on the host activity's fragment manager and is removed with the view
        // lifecycle; when no host activity is found, none is registered.
        InAppActionParser.findHostActivity(this)
            ?.supportFragmentManager
            ?.setFragmentResultListener(
                "KEY_RESULT_ACCOUNT_DELETE_SUCCESS",
                this.viewLifecycleOwner,
                DispatchingCallback(4, this)
            )

        return binding!!.root
    }

    /**
     * Tab positions come from each AccountTabType's status. A tab is selected only when it is not
     * already current, and a missing tab is skipped.
     */
    fun openDeepLinkAccount(account: DeepLinkAccount) {
        when (account.accountType) {
            AccountTabType.BEAUTY_PROFILE -> if (binding!!.tabs.selectedTabPosition != AccountTabType.BEAUTY_PROFILE.status) {
                binding!!.tabs.getTabAt(AccountTabType.BEAUTY_PROFILE.status)?.select()
            }

            AccountTabType.LOYALTY -> if (binding!!.tabs.selectedTabPosition != AccountTabType.LOYALTY.status) {
                binding!!.tabs.getTabAt(AccountTabType.LOYALTY.status)?.select()
            }

            // For ACCOUNT, navigation runs only when menu is non-empty and the tab was not already
            // selected, and the action gets details, not menu. Example: menu "x" with details ""
            // navigates with an empty string.
            AccountTabType.ACCOUNT -> if (binding!!.tabs.selectedTabPosition != AccountTabType.ACCOUNT.status) {
                binding!!.tabs.getTabAt(AccountTabType.ACCOUNT.status)?.select()

                if (account.menu.length > 0) {
                    NavigationHelper.navigate(
                        FragmentAccess.findNavController(this),
                        ActionToBrazeInbox(
                            account.details
                        ),
                        null
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // From here until onCreateView runs again, every binding!! in the class throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val activity = activity
        if (activity is MagicBaseActivity) {
            val navigationView =
                activity.findViewById<BottomNavigationView>(R.id.navView)

            // The bottom navigation is shown again on each resume, when the MagicBaseActivity host
            // has a navView.
            navigationView?.visibility = View.VISIBLE
        }

        // A new registration is made on every onResume, tied to the view lifecycle.
        SheetDragCallback.observeOnce(
            this.inboxViewModel.killSwitchState as androidx.lifecycle.LiveData<Any?>,
            this.viewLifecycleOwner,
            MeStateObserver(this, 0)
        )
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the system bar color is applied again on returning to this
        // screen.
        notifyActivityScreenReady()
    }

    /** The header's presenter (set in onCreateView when the host is a MagicBaseActivity). */
    val appBarPresenter: ProfileHeaderController get() = profileHeaderController!!
}
