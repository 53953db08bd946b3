/*
 * Holds the optional feed-item fields (badge, title, image, link, link date, poster video), each
 * null unless supplied.
 */
package com.elvalin.mothership.model

import uf.o_2
import java.time.OffsetDateTime

data class ContentFeedItemAllOf(
    @o_2(name = "badge") val badge: String? = null,
    @o_2(name = "title") val title: String? = null,
    @o_2(name = "image") val image: Image? = null,
    @o_2(name = "href") val href: String? = null,
    @o_2(name = "linkDate") val linkDate: OffsetDateTime? = null,
    @o_2(name = "posterVideo") val posterVideo: Video? = null
)
