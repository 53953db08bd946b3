package feedback

import androidx.lifecycle.ViewModel
import app.notification.ReviewStatus
import app.prefs.sync.SettingsRepository

/** Keeps the in-app review state: whether a review may be asked for, from when. */
class ReviewViewModel(private val userDataStoreRepository: SettingsRepository) : ViewModel() {
    /** Stores [canPrompt] with the current time as the review state's reference time. */
    suspend fun updateReviewState(canPrompt: Boolean) {
        userDataStoreRepository.updateInAppReviewState(ReviewStatus(System.currentTimeMillis(), canPrompt))
    }
}
