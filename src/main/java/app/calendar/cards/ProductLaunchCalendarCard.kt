/*
 * Immutable calendar card for a product launch. It maps onto ProductItem the same way as
 * ContentCalendarCard, but has launchDate in place of linkDate.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class ProductLaunchCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val badge: String?,
    val image: ImageData?,
    val posterVideo: VideoData?,
    val date: Long?,
    val href: HrefTarget?,
    val launchDate: Long?
) : ProductItem() {
    override val label: String
        get() = id
    /**
     * url returns type, while href stays a separate field.
     */
    override val url: String
        get() = type
    /**
     * description maps to badge, subtitle to title, and imageData to image.
     */
    override val description: String?
        get() = badge
    override val imageData: ImageData?
        get() = image
    override val subtitle: String?
        get() = title
}
