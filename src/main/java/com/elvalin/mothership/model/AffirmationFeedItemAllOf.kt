/*
 * Holds the six affirmation-specific properties, each optional with a null default; it has no id,
 * date, title or type, unlike AffirmationFeedItem.
 */
package com.elvalin.mothership.model

import uf.o_2

data class AffirmationFeedItemAllOf(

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
    val author: String? = null

)
