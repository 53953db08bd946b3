/*
 * Data card for a store event that adapts its own fields to the ProductItem properties, so generic
 * product code reads label from id, url from type, subtitle from title, description from badge and
 * imageData from image.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class StoreEventCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val badge: String?,
    val image: ImageData?,
    val posterVideo: VideoData?,
    val date: Long?,
    val href: HrefTarget?,
    val location: String?,
    val eventDate: Long?,
    val durationMinutes: Int?,
    val bookingHref: HrefTarget?
) : ProductItem() {
    override val imageData: ImageData?
        get() = image
    override val label: String
        get() = id
    override val subtitle: String?
        get() = title
    override val url: String
        get() = type
    override val description: String?
        get() = badge
}
