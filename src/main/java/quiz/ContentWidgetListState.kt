package quiz

import app.analytics.AnalyticsProvider
import androidx.lifecycle.LifecycleOwner
import app.media2.VideoTracker

data class ContentWidgetListState(
    val analyticsProvider: AnalyticsProvider? = null,
    val onAnswerSelected: (String, String) -> Unit = { _, _ -> },
    val answerToIndexMap: Map<*, *> = emptyMap<Any, Any>(),
) {
    // Built from this, so copy() makes a new tracker for the copy.
    val videoTracker: VideoTracker = VideoTracker(this)
    // Body properties are left out of equals, hashCode and copy.
    var lifecycleOwner: LifecycleOwner? = null
    var answerListener: AnswerListener? = NoOpAnswerListener()

    // The names the content page's lazy items (app.question.LazyItemContent kind 2) read: the item
    // click listener, the chosen answers' indexes by question, and the layout widgets' list state.
    val actions: AnswerListener get() = answerListener ?: NoOpAnswerListener()
    val selectedAnswers: Map<*, *> get() = answerToIndexMap
    val pagerState: Z3.l_2 = Z3.l_2()
}
