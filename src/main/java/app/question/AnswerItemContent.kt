/*
 * Renders one lazy-list item by index: a survey answer in a carousel for kind 0, otherwise a
 * product card. For answers, selection comes from comparing the answer's value with the widget
 * state's current answer, and an effect scrolls the list to that item when it becomes selected.
 * For products, a derived state built from ListValueLambda0 decides whether a product view is
 * tracked.
 */
package app.question

import G.G_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.enums.LayoutType
import app.productcard.ProductCardComposables
import app.shop.search.ProductCardActions
import app.survey.model.SurveyAnswerData
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2

internal class AnswerItemContent(
    private val list: List<Any>,
    private val state: Any?,
    private val listState: G_2,
    private val kind: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // 0: survey answer in a carousel, otherwise a product card
        when (kind) {
            0 -> {
                val item = list[index] as SurveyAnswerData
                val widgetState = state as QuestionWidgetState
                // Plain equality, so when currentAnswer is null, an answer whose value is null
                // counts as selected.
                val isSelected = item.answerValue == widgetState.currentAnswer
                t0_2.e(null, item, index, widgetState, isSelected, LayoutType.CAROUSEL.value)
                // Keyed on isSelected, so the effect restarts each time the selection flips; it
                // scrolls only when the flip is to true.
                LaunchedEffect(key1 = isSelected) {
                    selectAnswerEffect(isSelected, listState, index)
                }
            }
            else -> {
                val product = list[index] as ProductCardDataModel
                // With null actions, the card still renders but nothing is tracked.
                val actions = state as ProductCardActions?
                ProductCardComposables.ProductCard(null, product, index, actions)
                // derivedStateOf triggers recomposition only when the lambda's result changes, not
                // on every list-state change.
                val isVisible = remember { derivedStateOf(ListValueLambda0(listState, index, 1)) }
                if (isVisible.value as Boolean) {
                    // Runs during composition, so it fires on each recomposition while the value
                    // is true.
                    actions?.tracking?.trackProductView(product, index, LocalLifecycleOwner.current)
                }
            }
        }
    }
}
