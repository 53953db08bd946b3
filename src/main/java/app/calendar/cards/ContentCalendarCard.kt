/*
 * Immutable calendar card for dated content. Each ProductItem member it overrides returns one of
 * its own fields.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class ContentCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val badge: String?,
    val image: ImageData?,
    val posterVideo: VideoData?,
    val date: Long?,
    val href: HrefTarget?,
    val linkDate: Long?
) : ProductItem() {
    override val label: String
        get() = id
    /**
     * url is the card's type string, not href. href and linkDate are only plain fields.
     */
    override val url: String
        get() = type
    /**
     * description comes from badge, and subtitle comes from title.
     */
    override val description: String?
        get() = badge
    override val imageData: ImageData?
        get() = image
    override val subtitle: String?
        get() = title
}
