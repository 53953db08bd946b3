// Stand-in for Braze's event types (com.braze.events): subscribers, value callbacks, content-card
// updates, data wipes, push events and user changes.
package com.braze.events

import com.braze.models.cards.Card

fun interface IEventSubscriber<T> {
    fun trigger(message: T)
}

interface IValueCallback<T> {
    fun onSuccess(value: T)
    fun onError() {}
}

class ContentCardsUpdatedEvent(
    private val cards: List<Card>,
    val userId: String?,
    val lastUpdatedInSecondsFromEpoch: Long,
    val isFromOfflineStorage: Boolean,
) {
    val allCards: List<Card> get() = ArrayList(cards)
    val cardCount: Int get() = cards.size
    val isEmpty: Boolean get() = cards.isEmpty()
    val unviewedCardCount: Int get() = cards.count { !it.viewed }

    fun isTimestampOlderThan(seconds: Long): Boolean =
        System.currentTimeMillis() / 1000 - lastUpdatedInSecondsFromEpoch > seconds

    companion object {
        @JvmStatic
        fun getEmptyUpdate(): ContentCardsUpdatedEvent = ContentCardsUpdatedEvent(emptyList(), null, System.currentTimeMillis() / 1000, true)
    }
}

class SdkDataWipeEvent

class BrazeUserChangeEvent(val previousUserId: String?, val currentUserId: String?)

class FeedUpdatedEvent(val feedCards: List<Card>, val userId: String?, val isFromOfflineStorage: Boolean)

class BrazePushEvent(
    val eventType: com.braze.enums.BrazePushEventType,
    val notificationPayload: com.braze.models.push.BrazeNotificationPayload,
)
