/*
 * Converts between a JSON object and VideoCarouselWidgetEntry with Moshi, handing each of the four
 * fields to a nested adapter for its type. fromJson records in a bitmask which of the four names
 * appeared. When all four did, it calls the primary constructor; otherwise it goes through a
 * reflectively found, cached constructor that lets Kotlin fill the missing fields with their
 * declared defaults. toJson writes the same four names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VideoCarouselWidgetEntryJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCarouselWidgetEntry?>() {
    /**
     * The order here fixes the indices selectName returns (title 0, description 1, video 2, link
     * 3), which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "video", "link")
    /**
     * Shared by title and description; the last argument only names the field in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableVideoBlockWidgetAdapter: JsonAdapter<VideoBlockWidget?> =
        moshi.adapter(
            VideoBlockWidget::class.java,
            emptySet(),
            "video"
        )
    private val nullableLinkAdapter: JsonAdapter<Link?> =
        moshi.adapter(Link::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<VideoCarouselWidgetEntry>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoCarouselWidgetEntry)"
    }

    override fun fromJson(reader: JsonReader): VideoCarouselWidgetEntry {
        var title: String? = null
        var description: String? = null
        var video: VideoBlockWidget? = null
        var link: Link? = null
        // All 32 bits start set and each name found clears its own bit; a bit still set later
        // tells the constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the entry gets null rather
                    // than the field's default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    video = nullableVideoBlockWidgetAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name not in options; skipping both the name and
                    // its value keeps the reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with only the low four bits cleared, so every name was present and no default
        // is needed.
        if (mask == -16) {
            return VideoCarouselWidgetEntry(
                title,
                description,
                video,
                link
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<VideoCarouselWidgetEntry>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the four fields, then the int mask,
                // then a DefaultConstructorMarker that is passed as null.
                localConstructor = VideoCarouselWidgetEntry::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    VideoBlockWidget::class.java,
                    Link::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            }
            // Example: with only title and video present, mask = -1 & ~1 & ~4 = -6, so bits 1 and
            // 3 stay set and description and link take their defaults.
            return localConstructor.newInstance(
                title,
                description,
                video,
                link,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoCarouselWidgetEntry?) {
        // Only non-null values are accepted; callers needing null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written even for null values; whether a null pair survives in the
        // output depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("video")
        nullableVideoBlockWidgetAdapter.toJson(writer, value_.video)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
