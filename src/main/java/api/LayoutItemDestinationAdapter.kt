package api

import com.elvalin.mothership.model.ContentLink
import com.elvalin.mothership.model.ContentPage
import com.elvalin.mothership.model.ContentSubview
import com.elvalin.mothership.model.HelpPage
import com.elvalin.mothership.model.LayoutItemDestination
import com.elvalin.mothership.model.LayoutItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a layout item's destination by its "layoutItemType": a content page, a sub-view, a help
 * page or a link; any other kind reads as null. Each kind is read with the app's Moshi.
 */
class LayoutItemDestinationAdapter : JsonAdapter<LayoutItemDestination>() {
    private fun classOf(type: String?): Class<out LayoutItemDestination>? = when (type) {
        LayoutItemType.CONTENT.value -> ContentPage::class.java
        LayoutItemType.CONTENT_SUBVIEW.value -> ContentSubview::class.java
        LayoutItemType.HELP_PAGE.value -> HelpPage::class.java
        LayoutItemType.LINK.value -> ContentLink::class.java
        else -> null
    }

    override fun fromJson(reader: JsonReader): LayoutItemDestination? {
        val value = reader.readJsonValue() as? Map<*, *> ?: return null
        val type = classOf(value["layoutItemType"] as? String) ?: return null
        return moshi.adapter(type).fromJsonValue(value)
    }

    override fun toJson(writer: JsonWriter, value: LayoutItemDestination?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (moshi.adapter(value.javaClass) as JsonAdapter<LayoutItemDestination>).toJson(writer, value)
    }
}
