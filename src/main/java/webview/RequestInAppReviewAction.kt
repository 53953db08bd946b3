/*
 * When invoked, stores whether the user reviewed under the "inAppReview" boolean setting.
 */
package webview

class RequestInAppReviewAction(
    private val viewModel: WebViewModel,
    private val didReview: Boolean
) {
    suspend operator fun invoke() {
        viewModel.userDataStoreRepository.setBooleanSetting("inAppReview", didReview)
    }
}
