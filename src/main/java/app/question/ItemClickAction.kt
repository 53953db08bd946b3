/*
 * Runs as a no-argument click callback that passes the handler's question and the clicked item's
 * description to the handler's listener. Every kind value takes the same path.
 */
package app.question

import app.survey.model.SurveyAnswerData

/**
 * Click action; forwards the clicked item to the handler.
 */
class ItemClickAction(
    val handler: QuestionWidgetState,
    val item: SurveyAnswerData,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val onAnswerClick = this.handler.listener
                // When the listener is null, the click is dropped and the item is never read.
                if (onAnswerClick != null) {
                    val answerId = this.item.description
                    onAnswerClick.invoke(
                        this.handler.question,
                        answerId,
                    )
                }
            }
            else -> {
                val onAnswerClick = this.handler.listener
                if (onAnswerClick != null) {
                    val answerId = this.item.description
                    onAnswerClick.invoke(
                        this.handler.question,
                        answerId,
                    )
                }
            }
        }
    }
}
