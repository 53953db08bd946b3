package app.onboarding.video

import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import app.binding.ButtonBannerBinding

/**
 * The rebind callback of the intro pages that keep their image's bottom in view: the page's
 * changes are laid out as a delayed transition, so the image moves into place instead of jumping.
 */
class OnBoardingRebindCallback : OnRebindCallback<ButtonBannerBinding>() {
    override fun onPreBind(binding: ButtonBannerBinding): Boolean {
        (binding.root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        return true
    }
}
