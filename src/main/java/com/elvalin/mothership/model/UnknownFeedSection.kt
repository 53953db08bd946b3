/*
 * Singleton fallback section with the UNKNOWN type and no items.
 */
package com.elvalin.mothership.model

internal object UnknownFeedSection : FeedSection {
    override val type: String = FeedSection.Type.UNKNOWN.value
    override val items: List<FeedItem>? = null
}
