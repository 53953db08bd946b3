package account.navigation

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProvider
import app.di.AccountBottomSheetFragment
import app.auth2.OnboardingStateSaverCoroutine
import app.coroutines.CoroutineLauncher
import logging.AppLogger
import app.model2.BridgeMethod
import app.model2.Direction
import navigation.BottomSheetConfig
import app.navigation2.NavigationHelper
import app.onboarding.OnBoardingStep
import app.work.FragmentAccess
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.account.UserBenefitsFragment
import com.elvalin.magic.view.onboarding.OnBoardingActivity

/**
 * A clickType of 0 is the create-account link. Any other value takes the skip path.
 */
class UserBenefitsClickListener(
    private val clickType: Int,
    private val fragment: UserBenefitsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val telemetry = fragment
                // Track
                AppLogger.tree.log("trackCreateAccountClick")
                // Tracking is skipped when featureFlagSync is null, but navigation still happens.
                (telemetry.analyticsProvider as AnalyticsProvider).featureFlagSync?.let {
                    it.trackCustom(
                        "create_account.link", BridgeMethod.ONCLICK.method,
                        Direction.DOWN.direction,
                        lifecycleOwner = telemetry.viewLifecycleOwner,
                    )
                }
                val navController = FragmentAccess.findNavController(fragment)
                val config = BottomSheetConfig(R.id.registerScreen)
                NavigationHelper.navigate(navController, config, null)
                // The layout is adjusted only when the fragment sits two levels below an
                // AccountBottomSheetFragment.
                val parent = fragment.parentFragment?.parentFragment
                if (parent is AccountBottomSheetFragment) {
                    parent.constrainNavHostBelowButton()
                }
            }

            else -> {
                val telemetry = fragment
                // Track click
                AppLogger.tree.log("trackSkipForNowClick")
                (telemetry.analyticsProvider as AnalyticsProvider).featureFlagSync?.let {
                    it.trackCustom(
                        "create_account.cancel", BridgeMethod.ONCLICK.method,
                        Direction.DOWN.direction,
                        lifecycleOwner = telemetry.viewLifecycleOwner,
                    )
                }
                val analyticsProvider = fragment.parentFragment?.parentFragment
                if (analyticsProvider is AccountBottomSheetFragment) {
                    analyticsProvider.firstDismiss = false
                }

                val onBoardingStep = fragment.viewModel.value
                val state = OnBoardingStep.COMPLETE
                // The save is only launched here. The activity is finished right after without
                // waiting for it to complete.
                CoroutineLauncher.launch(
                    onBoardingStep.viewModelScope,
                    null,
                    null,
                    OnboardingStateSaverCoroutine(onBoardingStep, state, null),
                    3
                )
                // Throws if the fragment is detached or hosted by any activity other than
                // OnBoardingActivity.
                val activity = fragment.activity as OnBoardingActivity
                val mainIntent = Intent(activity, MagicBaseActivity::class.java)
                activity.startActivity(mainIntent)
                activity.finish()
            }
        }
    }
}
