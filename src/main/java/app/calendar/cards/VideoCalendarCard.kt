/*
 * Video card that meets ContentItem by exposing id as label and type as url; the remaining fields
 * are plain constructor properties.
 */
package app.calendar.cards

import com.elvalin.common.domain.VideoData

data class VideoCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val badge: String?,
    val durationMilliseconds: Long?,
    val publishedDate: Long?,
    val createdDate: Long?,
    val video: VideoData?
) : ContentItem() {
    override val label: String
        get() = id
    override val url: String
        get() = type
}
