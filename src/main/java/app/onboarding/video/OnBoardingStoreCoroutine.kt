/*
 * Coroutine entry that passes the listener to runOnboardingTimeline.
 */
package app.onboarding.video

class OnBoardingStoreCoroutine(private val fragment: OnBoardingVideoPlayerListener) {
    suspend fun execute() {
        OnBoardingVideoPlayerListener.runOnboardingTimeline(fragment)
    }
}
