@file:JvmName("ContentCardListKt")

package app.contentcards2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card

/**
 * ContentCardList in the form the restart lambdas call it (modifier, cards, selected card id, empty
 * content, empty text, the card callbacks, the card content slot, stylings, composer, changed flags):
 * the empty content and the card slot are composable lambdas in decompiled form (composer and
 * changed flags after their own arguments) and run in this composer.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContentCardList(
    modifier: o0.p_2,
    cards: List<*>?,
    cardId: String?,
    emptyContent: Function2<*, *, *>?,
    emptyText: String?,
    cardUpdateHandler: Function1<*, *>?,
    onCardClick: Function1<*, *>?,
    onCardAction: Function1<*, *>?,
    cardContent: Vg.l_2?,
    listStyling: ContentCardListStyling,
    cardStyling: ContentCardStyling,
    composer: Composer,
    changed: Int,
    default: Int,
) = ContentCardList(
    modifier = modifier,
    cards = cards as List<Card>?,
    cardId = cardId,
    emptyContent = emptyContent?.let { content -> { HostComposition.invokeContent(content, composer) } },
    emptyText = emptyText,
    cardUpdateHandler = cardUpdateHandler as ((List<Card>) -> List<Card>)?,
    onCardClick = onCardClick as ((Card) -> Boolean)?,
    onCardAction = onCardAction as ((Card) -> Unit)?,
    cardContent = cardContent?.let { slot -> { card: Card -> slot.invoke(card, composer, 0) == true } },
    listStyling = listStyling,
    cardStyling = cardStyling,
)
