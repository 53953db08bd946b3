// Stand-in for Braze's IContentCardsUpdateHandler (kept in a fragment's saved state, so Parcelable):
// turns a content-card update into the cards to show.
package com.braze.ui.contentcards.handlers

import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card

interface IContentCardsUpdateHandler : Parcelable {
    fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card>
}
