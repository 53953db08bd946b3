package callbacks

import androidx.lifecycle.viewModelScope
import app.notification.ReviewStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import feedback.ReviewViewModel
import kotlinx.coroutines.launch
import logging.AppLogger
import providers.ReviewManagerHolder
import rating.ReviewPrompter

/**
 * Task completions by kind. Kind 13: the in-app review request finished; a granted request
 * launches the review flow over the prompter's activity; the state then counts from now, so the
 * next ask comes 30 days later at the earliest.
 */
class TaskCompleteListener<T>(
    private val owner: Any,
    private val value: Any?,
    private val request: Task<T>,
    private val kind: Int,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            13 -> {
                val prompter = owner as ReviewPrompter
                val status = value as ReviewStatus
                val activity = prompter.reviewActivity()
                if (request.isSuccessful && activity != null) {
                    val manager = (prompter.reviewManagerHolder as ReviewManagerHolder).manager as ReviewManager
                    manager.launchReviewFlow(activity, request.result as ReviewInfo)
                } else {
                    AppLogger.tree.debug("launchReviewDialog: request failed ${status.lastPromptTime}")
                }
                val reviewViewModel = prompter.reviewViewModel as ReviewViewModel
                reviewViewModel.viewModelScope.launch { reviewViewModel.updateReviewState(true) }
            }
            else -> throw IllegalArgumentException("TaskCompleteListener kind $kind")
        }
    }
}
