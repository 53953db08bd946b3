package feedback

import androidx.lifecycle.ViewModel
import app.notification.ReviewStatus
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.flow.first

/** Keeps the in-app review state: whether a review may be asked for, and since when (the last prompt). */
class ReviewViewModel(private val userDataStoreRepository: SettingsRepository) : ViewModel() {
    /**
     * Stores [canPrompt]: true once a review was asked for, counting the 30 days from now; false when
     * none was due, keeping the reference time (so the next ask stays 30 days after the last one).
     */
    suspend fun updateReviewState(canPrompt: Boolean) {
        val reference = if (canPrompt) System.currentTimeMillis() else userDataStoreRepository.getInAppReviewState().first().referenceTime
        userDataStoreRepository.updateInAppReviewState(ReviewStatus(reference, canPrompt))
    }
}
