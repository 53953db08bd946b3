/*
 * Immutable calendar card for an upcoming masterclass. It overrides MediaCard's title, badge and
 * image directly as constructor properties.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class MasterclassCalendarCard(
    val id: String,
    val type: String,
    override val title: String?,
    override val badge: String?,
    override val image: ImageData?,
    val posterVideo: VideoData?,
    val date: Long?,
    val href: HrefTarget?,
    val durationMinutes: Int?,
    val startDate: Long?,
    val bookingHref: HrefTarget?
) : MediaCard() {
    /**
     * cardId and cardType return id and type unchanged.
     */
    override val cardId: String
        get() = id
    override val cardType: String
        get() = type
}
