/*
 * Turns one ContentItem into the calendar data model that matches its runtime card type. Most card
 * types are built inline, with a missing badge or title becoming "" and a missing duration
 * becoming 0. Product and product-listing cards go to two sub-mappers that are created lazily and
 * share this mapper's Context. Any other item falls back to a simple model. Both entry points give
 * the same result, because map only forwards to toCalendarCardModel.
 */
package app.calendar.mapper

import core.Mapper
import android.content.Context
import app.calendar.cards.AffirmationCalendarCard
import app.calendar.cards.ContentCalendarCard
import app.calendar.cards.ContentItem
import app.calendar.cards.MasterclassCalendarCard
import app.calendar.cards.MediaCard
import app.calendar.cards.PastMasterclassCalendarCard
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductLaunchCalendarCard
import app.calendar.cards.ProductListingCalendarCard
import app.calendar.cards.StoreEventCalendarCard
import app.calendar.cards.VideoCalendarCard
import app.util4.SharedHelpers
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel

/**
 * The Context is stored only so the lazily built sub-mappers can be constructed with it.
 */
class CalendarCardMapper(
    val context: Context
) : Mapper<ContentItem, CalendarCardDataModel> {

    /**
     * Kotlin's lazy builds this sub-mapper on the first product card only, then reuses the same
     * instance for every later call on this mapper.
     */
    private val productCardMapper by lazy { ProductCalendarCardMapper(context) }
    private val productListingMapper by lazy { ProductListingCalendarCardMapper(context) }

    fun toCalendarCardModel(value: ContentItem): CalendarCardDataModel {
        // The branches are checked in order and the first type check that matches wins, so moving
        // a branch changes which model a card gets if one card class extends another.
        when (value) {
            is MasterclassCalendarCard -> {
                // This is the only masterclass branch that passes bookingHref. A null
                // durationMinutes becomes 0, so a card with no duration reports 0 minutes, not
                // null.
                return MasterclassCalendarCardDataModel(
                    id = value.id,
                    type = value.type,
                    badge = value.badge ?: "",
                    title = value.title ?: "",
                    image = value.image,
                    video = value.posterVideo,
                    startDate = value.startDate,
                    durationMinutes = value.durationMinutes ?: 0,
                    href = value.href,
                    bookingHref = value.bookingHref
                )
            }

            is PastMasterclassCalendarCard -> {
                // Past masterclasses reuse the upcoming masterclass model. createdDate fills
                // startDate, and bookingHref is left to the model's default because it is not
                // passed here.
                return MasterclassCalendarCardDataModel(
                    id = value.id,
                    badge = value.badge ?: "",
                    title = value.title ?: "",
                    durationMinutes = value.durationMinutes ?: 0,
                    href = value.href,
                    type = value.type,
                    startDate = value.createdDate,
                    image = value.image,
                    video = value.posterVideo
                )
            }

            is ContentCalendarCard -> {
                // Badge, title and image come from SharedHelpers, not from card fields. linkDate
                // becomes the model's date.
                return ContentCalendarCardDataModel(
                    id = value.id,
                    badge = SharedHelpers.extractSubtitle(value) ?: "",
                    title = SharedHelpers.extractDisplayName(value) ?: "",
                    image = SharedHelpers.extractImageData(value),
                    href = value.href,
                    type = value.type,
                    video = value.posterVideo,
                    date = value.linkDate
                )

            }

            is ProductCalendarCard -> {
                // The badge and the nested product model are worked out inside
                // ProductCalendarCardMapper.
                return productCardMapper.toProductCalendarCard(value)
            }

            is ProductLaunchCalendarCard -> {
                // This is built the same way as the content card, except the date comes from
                // launchDate.
                return ProductLaunchCalendarCardDataModel(
                    id = value.id,
                    badge = SharedHelpers.extractSubtitle(value) ?: "",
                    title = SharedHelpers.extractDisplayName(value) ?: "",
                    image = SharedHelpers.extractImageData(value),
                    href = value.href,
                    type = value.type,
                    video = value.posterVideo,
                    date = value.launchDate
                )

            }

            is StoreEventCalendarCard -> {
                // This keeps location and bookingHref and takes its date from eventDate.
                return StoreEventCalendarCardDataModel(
                    id = value.id,
                    badge = value.badge ?: "",
                    title = value.title ?: "",
                    durationMinutes = value.durationMinutes ?: 0,
                    href = value.href,
                    bookingHref = value.bookingHref,
                    type = value.type,
                    location = value.location,
                    date = value.eventDate,
                    image = value.image,
                    video = value.posterVideo
                )
            }

            is VideoCalendarCard -> {
                // The title tries the card title, then the nested video's title, then "". For
                // example, a null title with a video titled "Intro" gives "Intro". No href is
                // passed, and durationMilliseconds is carried over unchanged as durationMillis.
                return VideoCalendarCardDataModel(
                    id = value.id,
                    badge = value.badge ?: "",
                    title = value.title ?: value.video?.title ?: "",
                    image = SharedHelpers.extractImageData(value),
                    type = value.type,
                    video = value.video,
                    publishedDate = value.publishedDate,
                    createdDate = value.createdDate,
                    durationMillis = value.durationMilliseconds,
                )
            }

            is AffirmationCalendarCard -> {
                // The badge is always "" whatever the card holds. A null author or affirmation
                // becomes "".
                return AffirmationCalendarCardDataModel(
                    id = value.id,
                    title = value.title ?: "",
                    image = SharedHelpers.extractImageData(value),
                    badge = "",
                    author = value.author ?: "",
                    affirmation = value.affirmation ?: "",
                    type = value.type,
                    audioData = value.audio,
                    theme = value.theme,
                    profile = value.profile
                )
            }

            is ProductListingCalendarCard -> {
                // The listing's product entries are converted by ProductListingCalendarCardMapper.
                return productListingMapper.toProductListingCalendarCard(value)
            }

            else -> {
                // Unmatched items get an id and type only if they are a MediaCard. Any other item
                // gets "" for both, so several such items share the id "".
                return CalendarCardDataModel.SimpleCalendarCardDataModel(
                    id = (value as? MediaCard)?.cardId ?: "",
                    type = (value as? MediaCard)?.cardType ?: "",
                    badge = SharedHelpers.extractSubtitle(value) ?: "",
                    title = SharedHelpers.extractDisplayName(value) ?: "",
                    image = SharedHelpers.extractImageData(value)
                )
            }
        }
    }

    /**
     * This is the Mapper interface entry point and gives the same result as toCalendarCardModel.
     */
    override fun map(value: ContentItem): CalendarCardDataModel {
        return toCalendarCardModel(value)
    }
}
