/*
 * Converts between a JSON object and VideoCarouselWidget with Moshi. Title and description are
 * read as strings, and the two arrays go through list adapters whose elements are
 * VideoCarouselWidgetEntry and SegmentedSkuEntry. fromJson marks each name it sees in a bitmask,
 * then builds the widget directly when all four appeared, or otherwise through a cached reflective
 * default-argument constructor. That constructor also takes a Widget.Type argument that never
 * comes from JSON. toJson writes only the four named fields.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VideoCarouselWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCarouselWidget?>() {
    /**
     * Index order title 0, description 1, items 2, segmentedVideoCarouselItems 3 must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "items", "segmentedVideoCarouselItems")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "title")
    /**
     * Types.newParameterizedType builds the List<VideoCarouselWidgetEntry> type, so Moshi returns
     * a list adapter that decodes each element with the adapter resolved for
     * VideoCarouselWidgetEntry.
     */
    private val nullableListOfVideoCarouselWidgetEntryAdapter: JsonAdapter<List<VideoCarouselWidgetEntry>?> = moshi.adapter<List<VideoCarouselWidgetEntry>?>(Types.newParameterizedType(List::class.java, VideoCarouselWidgetEntry::class.java), emptySet<Annotation>(), "items")
    private val nullableListOfSegmentedSkuEntryAdapter: JsonAdapter<List<SegmentedSkuEntry>?> = moshi.adapter<List<SegmentedSkuEntry>?>(Types.newParameterizedType(List::class.java, SegmentedSkuEntry::class.java), emptySet<Annotation>(), "segmentedVideoCarouselItems")
    
    @Volatile
      private var constructorRef: Constructor<VideoCarouselWidget>? = null
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoCarouselWidget)"
      }
    
    override fun fromJson(reader: JsonReader): VideoCarouselWidget {
        var title: String? = null
        var description: String? = null
        var items: List<VideoCarouselWidgetEntry>? = null
        var segmentedVideoCarouselItems: List<SegmentedSkuEntry>? = null
        // Starts with every bit set; a bit left set marks a parameter that should take its
        // default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                   title = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x00000001.inv()
                    }
                    1 -> {
                   description = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x00000002.inv()
                    }
                    2 -> {
                   // A JSON null for items clears bit 2 and stores null, overriding any declared
                   // default, while an empty array yields an empty list.
                   items = nullableListOfVideoCarouselWidgetEntryAdapter.fromJson(reader)
                mask = mask and 0x00000004.inv()
                    }
                    3 -> {
                   segmentedVideoCarouselItems = nullableListOfSegmentedSkuEntryAdapter.fromJson(reader)
                mask = mask and 0x00000008.inv()
                    }
                    -1 -> {
                   // Unknown name, skip it.
                   reader.skipName()
                   reader.skipValue()
                    }
                    }
            }
        reader.endObject()
        // -16 means bits 0 to 3 were all cleared; the named call leaves the widget's type
        // parameter at its default.
        if (mask == -16) {
                return VideoCarouselWidget(
                          title = title,
                          description = description,
                          items = items,
                          segmentedVideoCarouselItems = segmentedVideoCarouselItems
                      )
            } else {
                @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
                if (localConstructor == null) {
                  // Parameter order is the four fields, Widget.Type, the int mask and the marker,
                  // so newInstance arguments must follow it exactly.
                  localConstructor = VideoCarouselWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, List::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                  constructorRef = localConstructor
                }
                // The Widget.Type argument is null, but its bit (0x10) is never cleared, so the
                // constructor substitutes its default. Example: with only title and items present,
                // mask is -1 & ~1 & ~4 = -6, so description, segmentedVideoCarouselItems and type
                // all take defaults.
                return localConstructor.newInstance(
                          title, 
                          description, 
                          items, 
                          segmentedVideoCarouselItems,
                          null, 
                          mask,
                          null
                      )
                  }
    }
    
    override fun toJson(writer: JsonWriter, value_: VideoCarouselWidget?) {
        // A null widget is refused here; wrapping the adapter with nullSafe() is how nulls get
        // written.
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        // The widget's type is not serialized; only the four named fields are written, in this
        // fixed order.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("items")
        nullableListOfVideoCarouselWidgetEntryAdapter.toJson(writer, value_.items)
        writer.name("segmentedVideoCarouselItems")
        nullableListOfSegmentedSkuEntryAdapter.toJson(writer, value_.segmentedVideoCarouselItems)
        writer.endObject()
      }
}
