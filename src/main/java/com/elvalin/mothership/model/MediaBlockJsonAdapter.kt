/*
 * Converts MediaBlock objects to and from JSON objects with five optional keys, using value
 * adapters taken from the Moshi instance at construction. fromJson accepts keys in any order and
 * records the ones it saw in a bit mask. If all five appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor through reflection, so absent keys take
 * MediaBlock's declared defaults. toJson always writes all five names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MediaBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaBlock>() {
    /**
     * The order matters: selectName returns 0 for heading through 4 for position, and fromJson
     * ties each index to one mask bit, bit 0 through bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "video", "image", "description", "position")

    /**
     * Reused for heading, description and position, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "heading")

    private val nullableVideoBlockWidgetAdapter: JsonAdapter<VideoBlockWidget?> =
        moshi.adapter(VideoBlockWidget::class.java, emptySet(), "video")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("MediaBlock").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MediaBlock {
        var heading: String? = null
        var video: VideoBlockWidget? = null
        var image: Image? = null
        var description: String? = null
        var position: String? = null
        // All bits start set and each key that is read clears its bit, so any bit still set tells
        // the default-argument constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // yields null rather than the default. A repeated key overwrites the earlier
                    // value.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    video = nullableVideoBlockWidgetAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has bits 0 through 4 all cleared, meaning every key appeared and no defaults
        // are needed.
        if (mask == 0xFFFFFFE0.toInt()) {
            return MediaBlock(
                heading = heading,
                video = video,
                image = image,
                description = description,
                position = position,
            )
        }

        // Example: an object with only heading and image leaves mask at 0xFFFFFFFA, with bits 1, 3
        // and 4 set, so video, description and position come from MediaBlock's defaults.
        val localConstructor: Constructor<MediaBlock> = this.constructorRef ?: MediaBlock::class.java.getDeclaredConstructor(
            String::class.java,
            VideoBlockWidget::class.java,
            Image::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            /* p1 = */ heading,
            /* p2 = */ video,
            /* p3 = */ image,
            /* p4 = */ description,
            /* p5 = */ position,
            /* p6 = */ mask,
            /* p7 = */ null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: MediaBlock?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("video")
        nullableVideoBlockWidgetAdapter.toJson(writer, value_.video)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * Filled on the first fromJson call that needs defaults and reused after that, so the
     * reflective lookup is not repeated.
     */
    @Volatile
    private var constructorRef: Constructor<MediaBlock>? = null
}
