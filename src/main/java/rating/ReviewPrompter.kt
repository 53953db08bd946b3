package rating

import android.app.Activity

/**
 * A screen that may ask for an in-app review: the holder of the review manager it asks through,
 * the view model that keeps the review state, and the activity the review flow shows over.
 */
interface ReviewPrompter {
    val reviewManagerHolder: Any
    val reviewViewModel: Any
    fun reviewActivity(): Activity?
}
