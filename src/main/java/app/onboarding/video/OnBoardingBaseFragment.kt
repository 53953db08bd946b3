/*
 * Base for onboarding screens that share the activity-scoped auth and session view models. It
 * records the host when it is an OnBoardingActivity and styles the window once the view exists.
 * Lifecycle order runs onCreate before onViewCreated, so the host is known by then; screen-view
 * tracking is off for every subclass.
 */
package app.onboarding.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.auth2.AuthViewModel
import app.di.BaseScreenFragment
import app.profile.SessionViewModel
import com.elvalin.magic.R
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import onboarding.OnBoardingStep

abstract class OnBoardingBaseFragment : BaseScreenFragment() {
    val authViewModel: AuthViewModel by activityViewModels()
    val eventViewModel: SessionViewModel by activityViewModels()
    var onBoardingActivity: OnBoardingActivity? = null

    init {
        trackScreenView = false
    }

    /**
     * Goes through the shared auth view model, so all fragments of one activity record their steps
     * in the same place.
     */
    fun setOnBoardingState(state : OnBoardingStep) {
        val viewModel = authViewModel
        viewModel.makeOnboardingStep(state)
    }

    /**
     * Subclasses may override this; the default makes the system UI visible and applies the status
     * bar color.
     */
    open fun configureWindow(activity: OnBoardingActivity) {
        activity.setSystemUiVisible(true)
        val statusBarColor = activity.getColor(R.color.status_bar_color)
        val windowInsetsController = activity.windowInsetsController()
        windowInsetsController.configure(false, false, null, statusBarColor, null)
    }

    /**
     * Declared final so subclasses cannot skip the host capture; any other host leaves
     * onBoardingActivity null.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity is OnBoardingActivity) this.onBoardingActivity = activity
    }

    public override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val activity = onBoardingActivity
        // Without an OnBoardingActivity host, configureWindow is skipped and the window keeps its
        // current styling.
        when {
            activity != null -> configureWindow(activity)
        }
    }
}
