package app.onboarding.video

import android.content.Context
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The base of the onboarding step that hosts the login screens (the authentication step): an
 * onboarding fragment that hears when it is attached to the onboarding activity, and reads the
 * stored state off the main thread.
 */
abstract class BaseOnBoardingAuthFragment : OnBoardingBaseFragment() {
    /** Where the step reads the stored login state. */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Called on attaching, only when the host is the onboarding activity. */
    abstract fun onActivityAttached(activity: OnBoardingActivity)

    /** Leaves onboarding for the main screens (once login is done, or on close). */
    abstract fun closeOnboarding()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardingActivity) onActivityAttached(context)
    }
}
