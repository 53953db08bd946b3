/*
 * Singleton placeholder feed item with UNKNOWN type, fixed id and no date.
 */
package com.elvalin.mothership.model

import java.time.OffsetDateTime

object UnknownFeedType : FeedItem {
    override val id: String = ""
    override val type: String = FeedItem.Type.UNKNOWN.value
    override val date: OffsetDateTime? = null
}
