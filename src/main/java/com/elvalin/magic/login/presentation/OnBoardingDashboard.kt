package com.elvalin.magic.login.presentation

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthViewModel
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.onboarding.OnBoardingActivity

/**
 * Ends onboarding from one of its last steps: the step is saved as complete (in the activity's
 * shared AuthViewModel), the main activity opens and the onboarding activity closes, so back does not
 * return to onboarding.
 */
fun OnBoardingActivity.showDashboard() {
    ViewModelProvider(this)[AuthViewModel::class.java].makeOnboardingStep(OnBoardingStep.COMPLETE)
    startActivity(Intent(this, MagicBaseActivity::class.java))
    finish()
}
