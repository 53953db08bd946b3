/*
 * Layout destination wrapping content data, printed as Content(contentData=…).
 */
package app.layout.item

import app.content.serialization.ContentData

data class ContentDestination(val contentData: ContentData) : LayoutDestination {
    override fun toString() = "Content(contentData=$contentData)"
}
