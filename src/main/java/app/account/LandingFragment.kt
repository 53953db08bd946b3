package app.account

import androidx.fragment.app.d0_2
import androidx.lifecycle.ViewModelLazy
import chat.zendesk.ChatSession
import app.inbox2.InboxViewModel
import app.profile.LoginViewModel2
import app.profile.SessionViewModel
import app.profile.StoreLocationViewModel
import app.transport.DispatchingCallback
import app.account.MeSettingsSupplier as AnchorContinuation

abstract class LandingFragment : InjectedComponentFragment() {
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, hence indices 3,
     * 5, 4. All four view models are shared with the host activity.
     */
    val landingViewModelStore = ViewModelLazy(
        LoginViewModel2::class,
        ViewModelProviderLambda(this, 3),
        ViewModelProviderLambda(this, 5),
        ViewModelProviderLambda(this, 4),
    )
    val chatViewModelStore = ViewModelLazy(
        SessionViewModel::class,
        ViewModelProviderLambda(this, 6),
        ViewModelProviderLambda(this, 8),
        ViewModelProviderLambda(this, 7),
    )
    val pageViewModelStore = ViewModelLazy(
        StoreLocationViewModel::class,
        ViewModelProviderLambda(this, 9),
        ViewModelProviderLambda(this, 11),
        ViewModelProviderLambda(this, 10),
    )
    val featureViewModelStore = ViewModelLazy(
        InboxViewModel::class,
        ViewModelProviderLambda(this, 0),
        ViewModelProviderLambda(this, 2),
        ViewModelProviderLambda(this, 1),
    )
    val lazyTheme = lazy(AnchorContinuation(this, 0))
    /**
     * Must be registered at field initialisation, before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        d0_2(3),
        DispatchingCallback(3, this),
    )
    val lazyHeader = lazy(AnchorContinuation(this, 1))
    val lazyFooter = lazy(AnchorContinuation(this, 2))
    val lazyImage = lazy(AnchorContinuation(this, 3))
    var chatPresenter: ChatSession? = null

    /**
     * The first access requires the fragment to be attached, because the producers call
     * requireActivity.
     */
    fun getLoginViewModel(): LoginViewModel2 = landingViewModelStore.value

    open fun getViewModel(): LoginViewModel2 = getLoginViewModel()

    /** The store picker's view model, shared with the host activity. */
    val storeLocationViewModel: StoreLocationViewModel get() = pageViewModelStore.value

    /** The inbox view model, shared with the host activity. */
    val inboxViewModel: InboxViewModel get() = featureViewModelStore.value

    /** The view model the account tab's "clear notifications" click acts on: the inbox's. */
    fun getAccountViewModel(): InboxViewModel = inboxViewModel

    /** The app's version name as the package manager has it ("" when there is none). */
    val versionName: String
        get() = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""

    /**
     * The dashboard's other switch's listener (MeSettingsSupplier variant 1: SettingsCheckedListener
     * 1, the data-analysis consent).
     */
    val biometricSwitchListener: android.widget.CompoundButton.OnCheckedChangeListener
        get() = lazyHeader.value as android.widget.CompoundButton.OnCheckedChangeListener

    /**
     * The dashboard's notifications switch listener (MeSettingsSupplier variant 2:
     * SettingsCheckedListener 0, the push-notifications consent).
     */
    val notificationsSwitchListener: android.widget.CompoundButton.OnCheckedChangeListener
        get() = lazyFooter.value as android.widget.CompoundButton.OnCheckedChangeListener

    /** The version label's click listener: the tap counter (MeSettingsSupplier variant 3). */
    val versionClickListener: android.view.View.OnClickListener
        get() = lazyImage.value as android.view.View.OnClickListener

    /** The launcher of the system notification settings, whose return DispatchingCallback kind 3 handles. */
    val notificationSettingsLauncher get() = activityLauncher

    /** The chat session the dashboard's chat row opens (set on injection). */
    val chatLauncher: ChatSession get() = chatPresenter!!
}
