/*
 * Immutable calendar card for a published masterclass. Unlike MasterclassCalendarCard, it has
 * publishedDate and createdDate instead of date, startDate and bookingHref.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.utils.magic.HrefTarget

data class PastMasterclassCalendarCard(
    val id: String,
    val type: String,
    override val title: String?,
    override val badge: String?,
    override val image: ImageData?,
    val posterVideo: VideoData?,
    val href: HrefTarget?,
    val durationMinutes: Int?,
    val publishedDate: Long?,
    val createdDate: Long?
) : MediaCard() {
    /**
     * cardId returns id, and cardType returns type.
     */
    override val cardId: String
        get() = id
    override val cardType: String
        get() = type
}
