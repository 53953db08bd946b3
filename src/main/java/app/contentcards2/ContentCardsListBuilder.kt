/*
 * The two constructors create the two modes, and each stores the same inputs in loosely typed
 * shared fields that invoke casts back per mode. In mode 0 the list body is assembled from other
 * classes in this package. CardFunction2(0) supplies each card's id to IndexedKeyFunction,
 * IndexGetter supplies the content type, and CardListItemContent draws each item inside a tracked
 * block. EmptyFeedItem is used instead when there are no cards.
 */
package app.contentcards2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import app.bridge.CardIndexState
import app.ui.compose.CardListContent
import app.ui.compose.CardListScope
import app.ui.compose.ItemScopeState
import app.ui.compose.TrackedComposableBlock
import com.braze.jetpackcompose.contentcards.ContentCardsListKt
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card

/**
 * Fills the cards list. In mode 0 the items (or the empty feed) are added to the list scope
 * directly; in mode 1 the work is handed to [ContentCardsListKt].
 */
class ContentCardsListBuilder : (Any?) -> Any? {
    /**
     * Any value other than 0 takes the delegating branch.
     */
    val mode: Int
    val cards: SnapshotStateList<Card>
    val onCardClick: ((Any?) -> Any?)?
    val itemScope: ItemScopeState
    /**
     * Receives three arguments per card; it is handed on unchanged to the item content in both
     * modes.
     */
    val itemContent: (Any?, Any?, Any?) -> Any?
    val listState: StateObject
    val onDismiss: ((Any?) -> Any?)?
    val cardStyling: ContentCardStyling
    /**
     * Typed Any because mode 0 stores a ContentCardStyling and mode 1 stores a
     * ContentCardListStyling.
     */
    val styling: Any
    /**
     * Handed on unchanged in both modes.
     */
    val placeholders: SnapshotStateList<Card>
    /**
     * Used only for an empty feed; when it is null, the empty item falls back to a text.
     */
    val emptyContent: ((Any?, Any?) -> Any?)?
    val emptyText: String?

    constructor(
        cards: SnapshotStateList<Card>,
        onCardClick: ((Any?) -> Any?)?,
        itemScope: ItemScopeState,
        itemContent: (Any?, Any?, Any?) -> Any?,
        listState: CardIndexState,
        onDismiss: ((Any?) -> Any?)?,
        cardStyling: ContentCardStyling,
        styling: ContentCardStyling,
        placeholders: SnapshotStateList<Card>,
        emptyContent: ((Any?, Any?) -> Any?)?,
        emptyText: String?,
    ) {
        this.mode = 0
        this.cards = cards
        this.onCardClick = onCardClick
        this.itemScope = itemScope
        this.itemContent = itemContent
        // In mode 0 this is a CardIndexState; invoke casts it back before building items.
        this.listState = listState
        this.onDismiss = onDismiss
        this.cardStyling = cardStyling
        this.styling = styling
        this.placeholders = placeholders
        this.emptyContent = emptyContent
        this.emptyText = emptyText
    }

    constructor(
        cards: SnapshotStateList<Card>,
        placeholders: SnapshotStateList<Card>,
        onCardClick: ((Any?) -> Any?)?,
        itemScope: ItemScopeState,
        listState: SnapshotStateList<Card>,
        itemContent: (Any?, Any?, Any?) -> Any?,
        onDismiss: ((Any?) -> Any?)?,
        cardStyling: ContentCardStyling,
        emptyContent: ((Any?, Any?) -> Any?)?,
        emptyText: String?,
        styling: ContentCardListStyling,
    ) {
        this.mode = 1
        this.cards = cards
        this.placeholders = placeholders
        this.onCardClick = onCardClick
        this.itemScope = itemScope
        // In mode 1 this field holds a card list rather than a CardIndexState.
        this.listState = listState
        this.itemContent = itemContent
        this.onDismiss = onDismiss
        this.cardStyling = cardStyling
        this.emptyContent = emptyContent
        this.emptyText = emptyText
        this.styling = styling
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as CardListScope
                // Emptiness is checked when invoked, so the choice between items and the empty
                // view follows the list's current contents.
                if (!cards.isEmpty()) {
                    val cardKey = CardFunction2(0)
                    val size = cards.size
                    // The key lambda ignores the index and returns the card id, so two cards
                    // sharing an id would produce the same key.
                    val key = IndexedKeyFunction(14, cardKey, cards)
                    // IndexGetter reads the entry and returns null, so every item shares a null
                    // content type, and an out-of-range index throws.
                    val contentType = IndexGetter(0, cards)
                    // The same cards list fills two parameters, so both see the same removals.
                    val content = CardListItemContent(
                        cards,
                        onCardClick,
                        cards,
                        itemScope,
                        itemContent,
                        listState as CardIndexState,
                        onDismiss,
                        cardStyling,
                        styling as ContentCardStyling,
                        placeholders,
                    )
                    (scope as CardListContent).items(
                        size,
                        key,
                        contentType,
                        TrackedComposableBlock(true, -1091073711, content),
                    )
                } else {
                    // Display UI elements for an empty feed:
                    CardListScope.addItem(
                        scope,
                        TrackedComposableBlock(true, 1543368101, EmptyFeedItem(emptyText, emptyContent)),
                    )
                }
                return Unit
            }

            else -> {
                // The scope is passed last, after all stored inputs.
                return ContentCardsListKt.v(
                    cards,
                    placeholders,
                    onCardClick,
                    itemScope,
                    listState as SnapshotStateList<Card>,
                    itemContent,
                    onDismiss,
                    cardStyling,
                    emptyContent,
                    emptyText,
                    styling as ContentCardListStyling,
                    p1 as CardListScope,
                )
            }
        }
    }
}
