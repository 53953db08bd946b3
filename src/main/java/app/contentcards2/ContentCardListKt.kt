/*
 * Shows a pull-to-refresh list of content cards, taken either from a supplied list or, when none
 * is supplied, from the Braze SDK's cache and update events. Every source passes through
 * populateCards, which filters the cards, drops duplicates and hides control cards before filling
 * the remembered contentCards list that the LazyColumn draws. A cardId picks the card to
 * highlight: its index goes into highlightedIndex, a LaunchedEffect scrolls to it and starts the
 * shadow colour animation, and ContentCardItem draws that position with the highlighted styling.
 * Rows without a highlighted indicator record their cards in viewedCards, which an effect drains
 * into onCardAction whenever scrolling or the list size changes.
 */
package app.contentcards2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.braze.Braze
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.jetpackcompose.contentcards.cards.ContentCard
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.ui.contentcards.BrazeContentCardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography

/**
 * Runs in one of two modes chosen by cards: a non-null list is loaded once and not followed
 * afterwards, while null makes the list subscribe to SDK updates and reload the cache on each
 * resume. Scrolling to and styling the cardId match works the same in both modes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentCardList(
    modifier: Modifier,
    cards: List<Card>? = null,
    cardId: String?,
    emptyContent: (@Composable () -> Unit)? = null,
    emptyText: String?,
    cardUpdateHandler: ((List<Card>) -> List<Card>)? = null, // defaults will be applied if null
    onCardClick: ((Card) -> Boolean)?,
    onCardAction: ((Card) -> Unit)? = null,
    cardContent: (@Composable (Card) -> Boolean)? = null,
    listStyling: ContentCardListStyling,
    cardStyling: ContentCardStyling,
) {
    val context = LocalContext.current

    var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    var lifecycleObserver: LifecycleEventObserver? = null
    // Cards actually drawn; only populateCards writes to it, and each call replaces its whole
    // contents.
    val contentCards = remember { mutableStateListOf<Card>() }
    // Starts at 0, so with no cardId or no match the first card still gets the highlighted styling
    // and the initial scroll targets the top.
    val highlightedIndex = remember { mutableIntStateOf(0) }
    val isHighlighted = remember { mutableStateOf(false) }
    // Animates from the neutral to the highlight colour once isHighlighted turns true after the
    // scroll; highlightedCardStyling is rebuilt on each composition with this value, so the
    // highlighted card shows every frame of the animation.
    val shadowColor = animateColorAsState(
        targetValue = Color(if (isHighlighted.value) AppColors.highlight else AppColors.neutral),
        label = "color",
    ).value
    // Styling applied to the card selected through cardId
    val highlightedCardStyling = ContentCardStyling(
        unreadIndicatorColor = Color(AppColors.accent),
        cardBackgroundColor = Color(AppColors.surface),
        textAlign = TextAlign.Left,
        borderColor = Color(0x65ECEBEB),
        borderSize = 2.dp,
        borderRadius = 2.dp,
        shadowColor = shadowColor,
        titleTextStyle = AppTypography.title,
        descriptionTextStyle = AppTypography.body,
        actionHintTextStyle = AppTypography.body.copy(color = Color(AppColors.accent)),
        descriptionTextColor = Color.Black,
    )
    // Control cards paired with the id of the shown card before them; populateCards fills it and
    // checks it for repeats.
    val controlCardPairs = remember { mutableStateListOf<Pair<String, Card>>() }
    // Guards the initial load so recompositions do not repopulate; because it is remembered, later
    // changes to a supplied cards list are not picked up.
    val itemsIsLoaded = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    var refreshTimeoutJob: Job? = null
    BrazeLogger.brazelog("BrazeContentCardList") { "Composing content card list" }

    val refresh = remember { mutableStateOf(false) }
    // Shows the indicator and asks the SDK for fresh cards. With a supplied list no update event
    // clears the indicator, so it is cleared right after the request; in SDK mode
    // onContentCardsUpdated or the timeout clears it.
    val onRefresh: () -> Unit = {
        refresh.value = true
        scope.launch {
            Braze.getInstance(context).requestContentCardsRefresh()
            if (cards != null) refresh.value = false
        }
    }
    val viewedCards = remember { mutableStateListOf<Card>() }

    // Called for each ContentCardsUpdatedEvent: drops any pending timeout, rebuilds the list from
    // the event's cards and hides the refresh indicator.
    fun onContentCardsUpdated(cardsEvent: ContentCardsUpdatedEvent) {
        BrazeLogger.brazelog("BrazeContentCardList") { "Updated" }
        refreshTimeoutJob?.cancel()
        refreshTimeoutJob = null // reset the refresh timeout
        populateCards(cardUpdateHandler, controlCardPairs, contentCards, cardsEvent.allCards)
        refresh.value = false
    }

    if (cards == null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner removes the old subscription and observer
        // in onDispose and registers fresh ones; both are kept in the locals so onDispose can undo
        // exactly what was added.
        DisposableEffect(lifecycleOwner) {
            contentCardsSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
                onContentCardsUpdated(event)
            }.also { Braze.getInstance(context).subscribeToContentCardsUpdates(it) }
            lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // On resume the list is rebuilt from the cached cards only, with no refresh
                    // request; a null cache leaves the list as it is.
                    Braze.getInstance(context).cachedContentCards?.let {
                        populateCards(cardUpdateHandler, controlCardPairs, contentCards, it)
                    }
                }
            }.also { lifecycleOwner.lifecycle.addObserver(it) }
            onDispose {
                contentCardsSubscriber?.let {
                    Braze.getInstance(context).removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
                }
                lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            }
        }
        if (!itemsIsLoaded.value) {
            // The first composition in SDK mode fills the list from the cache, so cards show
            // before any update event arrives.
            Braze.getInstance(context).cachedContentCards?.let {
                populateCards(cardUpdateHandler, controlCardPairs, contentCards, it)
            }
            // Only when the cache gave nothing to show and is stale does the list fetch and show
            // the refresh indicator; a non-empty or fresh cache is shown as it is.
            if (contentCards.isEmpty() && Braze.getInstance(context).areCachedContentCardsStale()) {
                // immediately request a refresh when stale cache and no cards
                Braze.getInstance(context).requestContentCardsRefresh()

                if (refreshTimeoutJob == null) {
                    onRefresh()
                    // stop the refresh indicator if no update arrives in time
                    refreshTimeoutJob = BrazeCoroutineScope.launchDelayed(5000L, Dispatchers.Main) {
                        refreshTimeoutJob = null
                        refresh.value = false
                    }
                }
            }
            itemsIsLoaded.value = true
        } else {
            BrazeLogger.brazelog("BrazeContentCardList") { "Already loaded" }
        }
    } else {
        if (!itemsIsLoaded.value) {
            // The supplied list goes through the same filtering as SDK cards, once.
            populateCards(cardUpdateHandler, controlCardPairs, contentCards, cards)
            itemsIsLoaded.value = true
        } else {
            BrazeLogger.brazelog("BrazeContentCardList") { "Already loaded" }
        }
    }

    val lazyListState = rememberLazyListState()
    // derivedStateOf makes readers react only when the first visible index changes, not on every
    // scroll offset.
    val firstVisibleIndex = remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
    // select the card whose "card-id" extra matches the requested id
    if (cardId != null) {
        // Every card is checked, so when several carry the same card-id extra the last one wins;
        // no match leaves the previous index in place.
        contentCards.forEachIndexed { idx, card ->
            if (card.extras.containsKey("card-id") && card.extras.getValue("card-id") == cardId) {
                highlightedIndex.intValue = idx
            }
        }
    }
    // Keyed on the index, so it runs on first composition and again whenever the match moves;
    // isHighlighted is set after the scroll finishes and stays true.
    LaunchedEffect(highlightedIndex.intValue) {
        lazyListState.animateScrollToItem(highlightedIndex.intValue)
        isHighlighted.value = true
    }

    PullToRefreshBox(
        isRefreshing = refresh.value,
        onRefresh = onRefresh,
        modifier = modifier,
        state = rememberPullToRefreshState(),
    ) {
        // An empty list, including one where every card was filtered out or is a control card,
        // shows emptyContent if given, else emptyText, with null shown as empty text.
        if (contentCards.isEmpty()) {
            if (emptyContent != null) {
                emptyContent()
            } else {
                Text(text = emptyText.orEmpty())
            }
        } else {
            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(listStyling.listBackgroundColor)
            ) {
                itemsIndexed(items = contentCards) { idx, card ->
                    ContentCardItem(
                        cardContent,
                        highlightedIndex,
                        onCardClick,
                        highlightedCardStyling,
                        cardStyling,
                        viewedCards,
                        card,
                        idx,
                    )
                }
            }
        }
        // Reruns when the top visible item changes or a card is added to viewedCards: each
        // collected card goes to onCardAction, then the list is emptied, which changes the size
        // and reruns the effect once more with nothing to report.
        LaunchedEffect(firstVisibleIndex.value, viewedCards.size) {
            viewedCards.forEach { onCardAction?.invoke(it) }
            viewedCards.clear()
        }
    }
}

/**
 * Filters the list through cardUpdateHandler, or the default handling when it is null, then replaces the
 * shown cards. Control cards are not shown; each is paired with the id of the last shown card
 * before it.
 */
fun populateCards(
    cardUpdateHandler: ((List<Card>) -> List<Card>)?,
    controlCardPairs: SnapshotStateList<Pair<String, Card>>,
    cards: SnapshotStateList<Card>,
    list: List<Card>
) {
    // The default handling is used only when no handler is given; a given handler's result is used
    // as it is.
    val handledCards = cardUpdateHandler?.invoke(list)
        ?: BrazeContentCardUtils.defaultCardHandling(list)

    val shownCards = mutableListOf<Card>()

    val ids = mutableSetOf<String>()
    // Id of the last card added to shownCards; duplicates and control cards do not change it.
    // Example: [A, ctrl1, B, B, ctrl2] shows [A, B] and pairs ctrl1 with A and ctrl2 with B.
    var previousId = ""
    handledCards.forEach { card ->
        if (card.isControl) {
            // a control card is paired with the id of the card before it
            val pair = Pair(previousId, card)
            // previousId is still blank when no shown card came before, so a leading control card
            // has nothing to pair with; it only gets its impression logged and is left out.
            if (previousId.isBlank()) {
                BrazeLogger.brazelog("BrazeContentCardList") { "Control card without id" }
                card.logImpression()
                return@forEach
            }
            // controlCardPairs only grows across refreshes; the contains check keeps an unchanged pair from
            // being added twice.
            if (!controlCardPairs.contains(pair)) {
                controlCardPairs.add(pair)
            }
        } else if (ids.contains(card.id)) {
            BrazeLogger.brazelog("BrazeContentCardList", BrazeLogger.Priority.W) { "Duplicate card" }
        } else {
            ids.add(card.id)
            shownCards.add(card)
            previousId = card.id
        }
    }
    // Clearing before adding makes each call replace the contents rather than append, so a reload
    // never keeps cards from an earlier list.
    cards.clear()
    cards.addAll(shownCards)
}

/**
 * Draws one list row: custom content first, falling back to the default card when no custom
 * content is given or it returns false.
 */
@Composable
fun ContentCardItem(
    cardContent: (@Composable (Card) -> Boolean)?,
    highlightedIndex: MutableIntState,
    onCardClick: ((Card) -> Boolean)?,
    highlightedStyling: ContentCardStyling,
    styling: ContentCardStyling,
    viewedCards: SnapshotStateList<Card>,
    card: Card,
    position: Int,
) {
    var handled = false
    if (cardContent != null) {
        // True from cardContent means it drew the card itself, so the default card, its viewed
        // tracking and the highlight styling are all skipped.
        handled = cardContent(card)
        BrazeLogger.brazelog("BrazeContentCardList", BrazeLogger.Priority.V) {
            "Custom content for card ${card.id} handled: $handled"
        }
    }
    if (!handled) {
        if (!card.isIndicatorHighlighted) {
            // Runs once per card id while the row stays composed; a row composed again after
            // viewedCards was drained adds its card again, and the contains check stops repeats
            // before then. Cards with a highlighted indicator are never collected.
            DisposableEffect(card.id) {
                if (!viewedCards.contains(card)) {
                    viewedCards.add(card)
                }
                onDispose { }
            }
        }
        // Only the row at highlightedIndex gets the highlighted styling; every other row uses the
        // shared styling.
        if (position == highlightedIndex.intValue) {
            ContentCard(card, onCardClick, highlightedStyling)
        } else {
            ContentCard(card, onCardClick, styling)
        }
    }
}

/**
 * ContentCardItem in its compiled form, as Braze's swipe box content (SwipeDismissContent) calls it:
 * the custom content a (card, composer, changed) block, the dismiss handler untyped, then the
 * composer and changed flags; it draws the card as the form above does.
 */
@Suppress("UNCHECKED_CAST")
fun ContentCardItem(
    cardContent: ((Any?, Any?, Any?) -> Any?)?,
    highlightedIndex: MutableIntState,
    onCardClick: ((Any?) -> Any?)?,
    highlightedStyling: ContentCardStyling,
    styling: ContentCardStyling,
    viewedCards: SnapshotStateList<Card>,
    card: Card,
    position: Int,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = ContentCardItem(
    cardContent?.let { content -> { c: Card -> content(c, composer, 0) as Boolean } },
    highlightedIndex,
    onCardClick as ((Card) -> Boolean)?,
    highlightedStyling,
    styling,
    viewedCards,
    card,
    position,
)
