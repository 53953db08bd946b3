/*
 * Calling send stores the given review status as the user's in-app review state.
 */
package webview

import app.notification.ReviewStatus

class SendAnalyticsEventAction(
    private val viewModel: WebViewModel,
    private val reviewStatus: ReviewStatus
) {
    suspend fun send() {
        viewModel.userDataStoreRepository.updateInAppReviewState(reviewStatus)
    }
}
