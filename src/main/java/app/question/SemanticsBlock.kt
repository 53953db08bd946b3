/*
 * Semantics callback for one survey answer: applied to a node, it passes the answer's title to
 * V0.r_2.d with a null third argument, for every kind.
 */
package app.question

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.survey.model.SurveyAnswerData

/**
 * Semantics block; applies the answer's semantics to the node.
 */
class SemanticsBlock(
    val answer: SurveyAnswerData,
    val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(node: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> V0.r_2.d(node, this.answer.title, null)
            else -> V0.r_2.d(node, this.answer.title, null)
        }
    }
}
