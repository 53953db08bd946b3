package app.question

import quiz.ContentWidgetListState

/**
 * The answer handler of a content page's survey question item (LazyItemContent kind 2; it names
 * it AnswerListener): hands the question and the answer picked to the page state's
 * onAnswerSelected. The page's [scope], [position] and [holder] are only kept.
 */
class AnswerSelectedListener(
    val state: ContentWidgetListState,
    val scope: b0.e0_2,
    val position: Int,
    val holder: app.bridge.Z_2,
) : (Any?, Any?) -> Unit {
    override fun invoke(question: Any?, answer: Any?) = state.onAnswerSelected(question as String, answer as String)
}
