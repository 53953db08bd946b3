/*
 * Reads a layout item's destination as the concrete class its type names, and writes one back by
 * its runtime class. fromJson reads the whole object as a map, picks the class from the type
 * field, and lets a reflective Moshi build that class from the map.
 */
package api

import com.elvalin.mothership.model.ContentPage
import com.elvalin.mothership.model.ContentSubview
import com.elvalin.mothership.model.HelpPage
import com.elvalin.mothership.model.LayoutItemDestination
import com.elvalin.mothership.model.LayoutItemType
import com.elvalin.mothership.model.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads a layout item's destination by its layoutItemType: a content page, a content subview, a
 * help page, or a link (also for any type it does not know, as LayoutItemType.find does).
 */
class LayoutItemDestinationAdapter : JsonAdapter<LayoutItemDestination>() {
    /**
     * This Moshi has only the reflective Kotlin factory and no adapter for LayoutItemDestination,
     * so looking up a concrete class here never comes back to this adapter.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    private fun classOf(type: LayoutItemType): Class<out LayoutItemDestination> = when (type) {
        LayoutItemType.CONTENT -> ContentPage::class.java
        LayoutItemType.CONTENT_SUBVIEW -> ContentSubview::class.java
        LayoutItemType.HELP_PAGE -> HelpPage::class.java
        else -> Link::class.java
    }

    override fun fromJson(reader: JsonReader): LayoutItemDestination? {
        // Reading the whole value first lets the type key sit anywhere in the object; a value that
        // is not an object yields null.
        val value = reader.readJsonValue() as? Map<*, *> ?: return null
        // layoutItemType is preferred over type.
        val type = LayoutItemType.find(value["layoutItemType"] as? String ?: value["type"] as? String ?: "")
        return moshi.adapter(classOf(type)).fromJsonValue(value)
    }

    /**
     * The cast is needed because the adapter is looked up by the value's runtime subclass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: LayoutItemDestination?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        (moshi.adapter(value.javaClass) as JsonAdapter<LayoutItemDestination>).toJson(writer, value)
    }
}
