/*
 * Immutable calendar entry carrying an affirmation and its optional audio, image, author, theme
 * and profile, placed in the ContentItem hierarchy.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.magic.calendar.domain.AudioData
import com.elvalin.magic.calendar.domain.card.ProfileData

data class AffirmationCalendarCard(
    val id: String,
    val type: String,
    val title: String?,
    val affirmation: String?,
    val audio: AudioData?,
    val image: ImageData?,
    val author: String?,
    val theme: ThemeData?,
    val profile: ProfileData?
) : ContentItem() {
    /**
     * label returns id and url returns type, both unchanged.
     */
    override val label: String
        get() = id
    override val url: String
        get() = type
}
