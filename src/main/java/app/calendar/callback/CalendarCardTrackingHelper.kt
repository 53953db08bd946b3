/*
 * Builds analytics interaction events for calendar feed cards. Each track call pairs a section
 * payload with a content payload and hands the two-item list to the provider's featureFlagSync
 * tracker. The section payload comes from the feed's calendar type and the card's type, and the
 * content payload describes the card and its position. The companion builders hold no state and
 * need no helper instance. When featureFlagSync is null, the payloads are still built but the
 * event is dropped.
 */
package app.calendar.callback

import analytics.payload.SchemaPayload
import analytics.schema.EventSchemas
import androidx.lifecycle.O_2
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsProvider
import app.di.BaseScreenFragment
import app.model2.AlignmentPosition
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel

/**
 * Holds one provider for the helper's whole life. The feed adapter creates a new helper for each
 * view holder it builds, so helpers are not shared between cards.
 */
class CalendarCardTrackingHelper(val analyticsProvider: AnalyticsProvider) {

    /** The item screen passes the fragment's provider (untyped) and a kind of 0. */
    constructor(analyticsProvider: Any?, kind: Int) : this(analyticsProvider as AnalyticsProvider)

    /**
     * Logs an interaction under an ID the caller chooses. The context list is always ordered
     * section first, then card.
     */
    fun trackCardEvent(
        calendarType: CalendarType,
        masterclassModelData: CalendarCardDataModel,
        position: Int,
        loggingID: String,
        screen: androidx.lifecycle.LifecycleOwner?,
    ) {
        val event = loggingID
        val data = arrayListOf(
            createSectionModel(calendarType, masterclassModelData),
            createCardModel(masterclassModelData, position),
        )

        // Because of the safe call, a null featureFlagSync means nothing is tracked and no error
        // is raised.
        analyticsProvider.featureFlagSync?.trackInteraction(
            interactionLoggingID = event,
            contextList = data,
            lifecycleOwner = screen,
        )
    }

    /**
     * Sends the same payload pair as trackCardEvent, but under the fixed ID content.select. A null
     * owner passes through the cast, and a non-null owner that is not a LifecycleOwner throws
     * ClassCastException.
     */
    fun trackCardSelect(
        calendarType: CalendarType,
        masterclassModelData: CalendarCardDataModel,
        position: Int,
        owner: O_2?,
    ) {
        val event = "content.select"
        val data = arrayListOf(
            createSectionModel(calendarType, masterclassModelData),
            createCardModel(masterclassModelData, position),
        )

        analyticsProvider.featureFlagSync?.trackInteraction(
            interactionLoggingID = event,
            contextList = data,
            lifecycleOwner = owner as LifecycleOwner?,
        )
    }

    companion object {
        /**
         * isPublic is always true and variation is always the MAIN alignment position. sectionId
         * is filled with the card title, not with the section tag from createSectionModel.
         */
        fun createCardModel(calendarCardDataModel: CalendarCardDataModel, position: Int): SchemaPayload =
            EventSchemas.createContentPayload(
                id = calendarCardDataModel.id,
                title = calendarCardDataModel.title,
                kind = calendarCardDataModel.type,
                isPublic = true,
                contentContextPosition = position,
                variation = AlignmentPosition.MAIN.position,
                sectionId = calendarCardDataModel.title,
            )

        fun createSectionModel(
            calendarType: CalendarType,
            calendarCardDataModel: CalendarCardDataModel,
        ): SchemaPayload {
            // The when is an exhaustive expression over CalendarType, so a new type will not
            // compile until it gets a tag here. For example, NEWS yields "news" and UPCOMING
            // yields "calendar".
            val tag = when (calendarType) {
                CalendarType.VIRAL_SENSATIONS -> "trending"
                CalendarType.NEWS -> "news"
                CalendarType.UPCOMING -> "calendar"
            }
            return EventSchemas.createSectionPayload(
                tag = tag,
                cardType = calendarCardDataModel.type,
                cardVariation = AlignmentPosition.MAIN.position,
            )
        }
    }
}
