/*
 * Returns the activity's view-model factory for selector 0, its store for 1, and its creation
 * extras for any other value.
 */
package app.onboarding.video

import com.elvalin.magic.view.onboarding.OnBoardingActivity

class OnBoardingActivityViewModelSource(
    private val activity: OnBoardingActivity,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
