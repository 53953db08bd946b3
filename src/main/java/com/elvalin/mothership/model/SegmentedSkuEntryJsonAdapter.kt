/*
 * Maps SegmentedSkuEntry to and from a JSON object with skus and items keys, passing the lists to
 * element adapters taken from Moshi when this adapter is built. Reading clears one mask bit for
 * each key found. With both keys present the primary constructor runs; otherwise a defaults
 * constructor, looked up by reflection once and cached, is used. Writing always emits both keys,
 * skus first.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SegmentedSkuEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentedSkuEntry>() {
    /**
     * Index 0 is skus and 1 is items, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skus", "items")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "skus")

    private val nullableListOfVideoCarouselWidgetEntryAdapter:
            JsonAdapter<List<VideoCarouselWidgetEntry>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            VideoCarouselWidgetEntry::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<SegmentedSkuEntry>? = null

    /**
     * 39 is the exact length of GeneratedJsonAdapter(SegmentedSkuEntry).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SegmentedSkuEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentedSkuEntry {
        var skus: List<String>? = null
        var items: List<VideoCarouselWidgetEntry>? = null
        reader.beginObject()
        // Only bits 0 and 1 are used; a key given as JSON null still clears its bit and keeps
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    items = nullableListOfVideoCarouselWidgetEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has the low two bits clear, so both keys were read. Example: with only skus present
        // the mask is -1 and ~1 = -2, and items takes its null default below.
        if (mask0 == -4) {
            return SegmentedSkuEntry(
                skus = skus,
                items = items
            )
        } else {
            // Parameters are the two lists, the int mask and a DefaultConstructorMarker slot
            // filled with null.
            val localConstructor: Constructor<SegmentedSkuEntry> = this.constructorRef ?:
                    SegmentedSkuEntry::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                skus,
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentedSkuEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skus")
        nullableListOfStringAdapter.toJson(writer, value_.skus)
        writer.name("items")
        nullableListOfVideoCarouselWidgetEntryAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
