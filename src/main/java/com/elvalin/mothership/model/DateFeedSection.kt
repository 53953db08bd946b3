package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * A feed section holding the items for a date
 *
 * @param items The feed items associated with this section
 * @param date The date of this feed section
 */

data class DateFeedSection(

    /* The feed items associated with this section */
    @Json(name = "items")
    override val items: List<FeedItem>? = null,

    /* The date of this feed section */
    @Json(name = "date")
    val date: OffsetDateTime? = null

) : FeedSection {

    /**
     * Declared in the body, so it is always DATE and is left out of equals, hashCode, copy and
     * toString.
     */
    override val type: String = FeedSection.Type.DATE.value

}
