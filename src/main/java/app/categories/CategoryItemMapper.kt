package app.categories

import app.beauty.CategoryData
import app.defaults.QuestionResultItemData
import app.holder.ValueHolder
import app.pelratec.VallaTixScreenState

/**
 * Maps a beauty-profile category to its item on the results screen: the merged holder's category
 * mapper with the screen state as its target (titles from the screen's context, taps to the
 * screen's category callback). An unknown or unnamed category gives null.
 */
class CategoryItemMapper(state: VallaTixScreenState) {
    private val holder = ValueHolder(0, state)

    fun map(category: CategoryData): QuestionResultItemData? = holder.n(category) as QuestionResultItemData?
}
