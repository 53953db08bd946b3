/*
 * Persists the in-app review state as two entries in one edit: whether review is enabled, and its
 * initial time in milliseconds.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.notification.ReviewStatus

/** In-app review state. */
internal suspend fun MutablePreferences.SaveInAppReviewState(reviewState: ReviewStatus) {
    reviewState.run {
        set(booleanPreferencesKey("inAppReview"), isEnabled)
        set(longPreferencesKey("inAppReviewInitDate"), initialTimeMillis)
    }
}
