package app.content.serialization

import com.elvalin.utils.magic.HrefTarget

/** One entry of a content collection: its label and where it links to. */
data class ContentItem(val title: String?, val hrefData: HrefTarget?)
