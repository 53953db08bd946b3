/*
 * Renders a single survey answer in grid layout, marking it selected when its value equals the
 * state's current answer.
 */
package app.question

import androidx.compose.runtime.Composable
import app.enums.LayoutType
import app.survey.model.SurveyAnswerData
import com.google.crypto.tink.shaded.protobuf.t0_2

internal class GridAnswerItemContent(private val state: QuestionWidgetState) {
    @Composable
    operator fun invoke(index: Int, item: SurveyAnswerData) {
        val isSelected = item.answerValue == state.currentAnswer
        t0_2.e(null, item, index, state, isSelected, LayoutType.GRID.value)
    }
}
