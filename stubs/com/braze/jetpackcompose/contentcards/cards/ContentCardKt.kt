// Stands in for the Braze Jetpack Compose content card's file class
// (com.braze.jetpackcompose.contentcards.cards.ContentCardKt): a and c are the card composable's
// restart entries (draw one card: its title and description, a tap handing the card to the click
// handler, a swipe dismissing a card the user may dismiss; its node keeps the styling it is drawn
// with as "ContentCardStyling"), e one of its log-message lambdas.
package com.braze.jetpackcompose.contentcards.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.support.BrazeInternalMessage

object ContentCardKt {
    @JvmStatic
    fun e(): String = BrazeInternalMessage.of("ContentCardKt.e", emptyArray())

    @JvmStatic
    fun a(card: Card, onClick: Function1<*, *>?, styling: ContentCardStyling?, changed: Int, defaults: Int, composer: Composer, force: Int): Any =
        contentCard(card, onClick, styling)

    @JvmStatic
    fun c(card: Card, onClick: Function1<*, *>?, styling: ContentCardStyling?, changed: Int, defaults: Int, composer: Composer, force: Int): Any =
        contentCard(card, onClick, styling)

    @Suppress("UNCHECKED_CAST")
    private fun contentCard(card: Card, onClick: Function1<*, *>?, styling: ContentCardStyling?): Any {
        val (title, description) = when (card) {
            is CaptionedImageCard -> card.title to card.description
            is ShortNewsCard -> card.title to card.description
            is TextAnnouncementCard -> card.title to card.description
            else -> null to null
        }
        val modifier = (if (onClick != null) Modifier.clickable { (onClick as (Card) -> Any?).invoke(card) } else Modifier)
            .semantics { set("ContentCardStyling", styling) }
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            Column(modifier) {
                if (!title.isNullOrEmpty()) Text(title, maxLines = styling?.titleMaxLines ?: Int.MAX_VALUE)
                if (!description.isNullOrEmpty()) Text(description)
            }
        }
        // As Braze's card does, a card the user may dismiss is swiped away: it is marked dismissed.
        if (card.isDismissibleByUser) {
            val state = androidx.compose.material3.SwipeToDismissBoxState(androidx.compose.material3.SwipeToDismissBoxValue.Settled) { card.isDismissed = true; true }
            androidx.compose.material3.SwipeToDismissBox(state, backgroundContent = {}) { body() }
        } else {
            body()
        }
        return Unit
    }
}

/**
 * The content card composable as Kotlin callers name it: the card's title and description, a tap
 * handing the card to [onCardClicked] (its Boolean says whether the app handled the click).
 */
fun ContentCard(card: Card, onCardClicked: ((Card) -> Boolean)? = null, style: ContentCardStyling? = null) {
    ContentCardKt.a(card, onCardClicked, style, 0, 0, androidx.compose.runtime.currentComposer, 0)
}
