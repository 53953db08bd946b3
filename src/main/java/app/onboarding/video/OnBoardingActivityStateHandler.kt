/*
 * Decides where onboarding resumes. It inflates the onboarding nav graph, reads the first step
 * emitted by the activity's view model, and makes that step's destination the graph's start before
 * installing it. A completed flow opens the main activity instead.
 */
package app.onboarding.video

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import kotlinx.coroutines.flow.first
import onboarding.OnBoardingStep

class OnBoardingActivityStateHandler(private val activity: OnBoardingActivity) {
    suspend fun navigateToStep() {
        val graph = activity.navController.navInflater.inflate(R.navigation.nav_onboarding)
        // Suspends until the flow emits; only this first step is used, and later emissions are
        // ignored here.
        val currentStep = activity.viewModel.currentUserFlow.first()

        when (currentStep) {
            OnBoardingStep.VIDEO -> graph.setStartDestination(R.id.videoPlayerState)
            OnBoardingStep.INTRODUCTION -> graph.setStartDestination(R.id.introState)
            OnBoardingStep.STORE_SELECTOR -> graph.setStartDestination(R.id.storeSelectorState)
            OnBoardingStep.CONSENT -> graph.setStartDestination(R.id.consentState)
            OnBoardingStep.PERMISSIONS -> graph.setStartDestination(R.id.permissionsState)
            OnBoardingStep.AUTHENTICATION -> graph.setStartDestination(R.id.authenticationState)
            // Returns before setGraph, so a finished onboarding never installs its graph or shows
            // the activity message.
            OnBoardingStep.COMPLETE -> {
                val intent = Intent(activity, MagicBaseActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
                return
            }
        }

        activity.navController.setGraph(graph, null)
        // Throws NullPointerException if the binding is unset, and the root must be a
        // ConstraintLayout for the cast below.
        val binding = activity.binding!!
        activity.showActivityMessage(binding.root as ConstraintLayout)
    }
}
