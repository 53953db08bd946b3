package app.calendar.cards

import com.elvalin.common.domain.ImageData

/**
 * A calendar card shown as media (masterclasses): title, badge and image, with its card id and type
 * serving as the entry's label and link URL.
 */
abstract class MediaCard : ContentItem() {
    abstract val title: String?
    abstract val badge: String?
    abstract val image: ImageData?
    abstract val cardId: String
    abstract val cardType: String

    override val label: String
        get() = cardId
    override val url: String
        get() = cardType
}
