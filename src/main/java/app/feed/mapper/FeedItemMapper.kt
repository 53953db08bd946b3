/*
 * Turns FeedItem subtypes into the matching calendar cards and returns null for any subtype it
 * does not handle. mapFeedItem picks the card by runtime type and fills id and type with
 * empty-string defaults. It hands images, videos, audio, themes, profiles and product previews to
 * child mappers that are created on first use. Links are parsed against baseUrl, which is also
 * pushed into the shared product mapper, and each built card gets position as its details. baseUrl
 * and position live on the instance and persist across calls, so the caller sets them before
 * mapping, and they apply to every later item until changed.
 */
package app.feed.mapper

import app.core.Mapper

import app.calendar.cards.AffirmationCalendarCard
import app.calendar.cards.CalendarSection
import app.calendar.cards.ContentCalendarCard
import app.calendar.cards.MasterclassCalendarCard
import app.calendar.cards.PastMasterclassCalendarCard
import app.calendar.cards.ProductCalendarCard
import app.calendar.cards.ProductLaunchCalendarCard
import app.calendar.cards.ProductListingCalendarCard
import app.calendar.cards.StoreEventCalendarCard
import app.calendar.cards.VideoCalendarCard
import app.calendar.cards.ContentItem
import app.mapper.ImageMapper
import app.mapper.VideoMapper
import app.mapping.ThemeMapper
import app.mothership.switchmaps.SingleProductMapper
import app.model.HrefDataFactory

import com.bumptech.glide.d_2
import com.elvalin.mothership.model.AffirmationFeedItem
import com.elvalin.mothership.model.ContentFeedItem
import com.elvalin.mothership.model.FeedItem
import com.elvalin.mothership.model.MasterclassFeedItem
import com.elvalin.mothership.model.PastMasterclassFeedItem
import com.elvalin.mothership.model.ProductFeedItem
import com.elvalin.mothership.model.ProductLaunchFeedItem
import com.elvalin.mothership.model.ProductListingFeedItem
import com.elvalin.mothership.model.StoreEventFeedItem
import com.elvalin.mothership.model.VideoFeedItem

class FeedItemMapper : Mapper<FeedItem, ContentItem?> {
    /**
     * This one instance serves every call, and its baseUrl is overwritten from this mapper's
     * before each preview it maps.
     */
    private val productMapper by lazy { SingleProductMapper() }
    val imageMapper by lazy { ImageMapper() }
    private val audioMapper by lazy { AudioMapper() }
    val videoMapper by lazy { VideoMapper() }
    private val themeMapper by lazy { ThemeMapper() }
    private val profileMapper by lazy { ProfileMapper() }

    /**
     * This is read on every mapping call for href parsing and copied into productMapper. Nothing
     * resets it between calls, so it must hold the right value before mapping starts.
     */
    var baseUrl = ""

    /** The store code the hrefs are parsed against, under the name the feed mapper sets it by. */
    var locale: String
        get() = baseUrl
        set(value) {
            // locale has no field of its own, so writing it replaces baseUrl, and whichever of the
            // two is set last wins.
            baseUrl = value
        }

    /** The feed's settings, set with the locale before mapping. */
    var settings: feed.FeedSettings? = null


    /**
     * Each branch builds one card type. Nested DTOs are mapped only when present, so a null image,
     * video, audio or date leaves the card field null rather than failing.
     */
    fun mapFeedItem(feedItem: FeedItem): ContentItem? {
        // This stays null when no branch matches, so an unhandled FeedItem subtype makes the whole
        // call return null.
        var item: ContentItem? = null

        when (feedItem) {
            is ProductFeedItem -> {
                // A missing productPreview leaves productCard null, whereas a missing product
                // listing below becomes an empty list.
                item = ProductCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    badge = feedItem.badge,
                    productCard = feedItem.productPreview?.let { dto ->
                        productMapper.baseUrl = baseUrl
                        // The copy happens here rather than at construction, so a baseUrl changed
                        // between calls still reaches the product previews.
                        productMapper.mapPreview(dto)
                    }
                )
            }

            is MasterclassFeedItem -> {
                // bookingHref falls back to href. With bookingHref null and href "/a", href and
                // bookingHref are both parsed from "/a".
                item = MasterclassCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    posterVideo = feedItem.posterVideo?.let { videoMapper.mapVideo(it) },
                    date = feedItem.date?.let { d_2.G(it) },
                    startDate = feedItem.startDateTime?.let { d_2.G(it) },
                    durationMinutes = feedItem.durationMinutes,
                    href = HrefDataFactory.parseHref(baseUrl, feedItem.href),
                    bookingHref = HrefDataFactory.parseHref(baseUrl, feedItem.bookingHref ?: feedItem.href),
                )
            }

            is PastMasterclassFeedItem -> {
                // This card has published and created dates instead of a start date, and it has no
                // booking link.
                item = PastMasterclassCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    publishedDate = feedItem.publishedDate?.let { d_2.G(it) },
                    createdDate = feedItem.createdDate?.let { d_2.G(it) },
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    posterVideo = feedItem.posterVideo?.let { videoMapper.mapVideo(it) },
                    href = HrefDataFactory.parseHref(baseUrl, feedItem.href),
                    durationMinutes = feedItem.durationMinutes
                )
            }

            is ContentFeedItem -> {
                // The only field here that the launch card lacks is linkDate; otherwise the two
                // are built from the same fields.
                item = ContentCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    posterVideo = feedItem.posterVideo?.let { videoMapper.mapVideo(it) },
                    date = feedItem.date?.let { d_2.G(it) },
                    linkDate = feedItem.linkDate?.let { d_2.G(it) },
                    href = HrefDataFactory.parseHref(baseUrl, feedItem.href),
                )
            }

            is ProductLaunchFeedItem -> {
                // This is built like the content card, with launchDate in place of linkDate.
                item = ProductLaunchCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    posterVideo = feedItem.posterVideo?.let { videoMapper.mapVideo(it) },
                    date = feedItem.date?.let { d_2.G(it) },
                    launchDate = feedItem.launchDate?.let { d_2.G(it) },
                    href = HrefDataFactory.parseHref(baseUrl, feedItem.href),
                )
            }

            is StoreEventFeedItem -> {
                // Besides the masterclass card, this is the only card whose bookingHref falls back
                // to href. It is also the only card with a location.
                item = StoreEventCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    posterVideo = feedItem.posterVideo?.let { videoMapper.mapVideo(it) },
                    date = feedItem.date?.let { d_2.G(it) },
                    eventDate = feedItem.eventDate?.let { d_2.G(it) },
                    href = HrefDataFactory.parseHref(baseUrl, feedItem.href),
                    location = feedItem.location,
                    durationMinutes = feedItem.durationMinutes,
                    bookingHref = HrefDataFactory.parseHref(baseUrl, feedItem.bookingHref ?: feedItem.href),
                )
            }

            is AffirmationFeedItem -> {
                // Affirmation cards take no badge, href or poster video. Their audio and profile
                // go through this package's AudioMapper and ProfileMapper, and their theme goes
                // through ThemeMapper.
                item = AffirmationCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    affirmation = feedItem.affirmation,
                    audio = feedItem.audio?.let { audioMapper.toAudioData(it) },
                    image = feedItem.image?.let { imageMapper.mapImage(it) },
                    author = feedItem.author,
                    theme = feedItem.theme?.let { themeMapper.map(it) },
                    profile = feedItem.profile?.let { profileMapper.toProfileData(it) },
                )
            }

            is VideoFeedItem -> {
                // durationMilliseconds is widened to Long, and a null duration stays null rather
                // than taking a default.
                item = VideoCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    badge = feedItem.badge,
                    durationMilliseconds = feedItem.durationMilliseconds?.toLong(),
                    publishedDate = feedItem.publishedDate?.let { d_2.G(it) },
                    createdDate = feedItem.createdDate?.let { d_2.G(it) },
                    video = feedItem.video?.let { videoMapper.mapVideo(it) },
                )
            }

            is ProductListingFeedItem -> {
                // A null productListing becomes an empty list, so the card never carries a null
                // listing.
                item = ProductListingCalendarCard(
                    id = feedItem.id ?: "",
                    type = feedItem.type ?: "",
                    title = feedItem.title,
                    slug = feedItem.slug,
                    productListing = feedItem.productListing?.map { productMapper.apply {
                        // Inside apply, an unqualified baseUrl on the left is the product mapper's
                        // own property. The qualified this@FeedItemMapper reads this mapper's
                        // value, and the copy repeats for each element.
                        baseUrl = this@FeedItemMapper.baseUrl
                    }.mapPreview(it) } ?: emptyList()
                )
            }

            else -> Unit
        }

        // position is attached only when a card was built. If position is null, details is set to
        // null.
        item?.details = position
        return item
    }

    /**
     * This behaves exactly as mapFeedItem, including the null result for unmatched types.
     */
    override fun map(value: FeedItem): ContentItem? = mapFeedItem(value)

    // Section attached to every mapped card; set by the caller before mapping
    var position: CalendarSection? = null
}
