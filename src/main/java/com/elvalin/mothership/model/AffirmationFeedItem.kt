package com.elvalin.mothership.model

import java.time.OffsetDateTime
import uf.o_2
import uf.s_2

/**
 * Content which can be displayed in the feed
 */
@s_2(generateAdapter = true)
data class AffirmationFeedItem(

    @o_2(name = "id")
    override val id: String? = null,

    @o_2(name = "date")
    override val date: OffsetDateTime? = null,

    @o_2(name = "title")
    val title: String? = null,

    @o_2(name = "audio")
    val audio: Audio? = null,

    @o_2(name = "profile")
    val profile: Profile? = null,

    @o_2(name = "affirmation")
    val affirmation: String? = null,

    @o_2(name = "theme")
    val theme: Theme? = null,

    @o_2(name = "image")
    val image: Image? = null,

    @o_2(name = "author")
    val author: String? = null,

    @Transient
    override val type: String? = FeedItem.Type.AFFIRMATION.value,

    ) : FeedItem
