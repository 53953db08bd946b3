/*
 * Animates the list to the answer's index, only while it is selected.
 */
package app.question

import G.G_2

internal suspend fun selectAnswerEffect(
    isSelected: Boolean,
    listState: G_2,
    index: Int,
) {
    if (isSelected) listState.animateScrollToItem(index)
}
