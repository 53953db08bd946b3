package trackingentities

import analytics.schema.EventSchemas
import tracking.SchemaPayload

/** The content entity of a list of cards: the list's name, the card's id and its place on screen. */
object TrackingEntities {
    @JvmStatic
    fun contentEntity(listName: String, id: String, position: String): SchemaPayload =
        EventSchemas.contentContext(contentID = id, contentName = listName, contentType = listName, isPromo = false, position = position)
}
