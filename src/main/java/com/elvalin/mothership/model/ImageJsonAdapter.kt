/*
 * Converts Image to and from a JSON object in the same way as the widget adapter. Nullable String
 * and Int adapters from Moshi read or write each of the five keys, a bit mask records which keys
 * were read, and the Kotlin defaults constructor fills in any that were missing.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    /**
     * The index of each key is its mask bit: imageSrc is bit 0 and height is bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageSrc",
        "alt", "title", "width", "height")

    /**
     * Shared by imageSrc, alt and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "imageSrc")

    /**
     * Shared by width and height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "width")

    /**
     * Defaults constructor, looked up once by reflection and reused for later partial objects.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Image)"

    /**
     * Later duplicates win, and a key given as JSON null still clears its bit.
     */
    override fun fromJson(reader: JsonReader): Image {
        var imageSrc: String? = null
        var alt: String? = null
        var title: String? = null
        var width: Int? = null
        var height: Int? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    imageSrc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, so all five keys were read.
        if (mask == 0xFFFFFFE0.toInt()) {
            return Image(
                imageSrc = imageSrc,
                alt = alt,
                title = title,
                width = width,
                height = height
            )
        } else {
            // The constructor takes the five properties, an int mask and a marker, and uses a
            // parameter's default wherever its bit is still set.
            val localConstructor: Constructor<Image> = this.constructorRef ?:
            Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: a payload with only width and height leaves mask at 0xFFFFFFE7, so bits 0
            // to 2 stay set and imageSrc, alt and title take their null defaults.
            return localConstructor.newInstance(
                imageSrc,
                alt,
                title,
                width,
                height,
                mask,
                null
            )
        }
    }

    /**
     * A null Image must go through a nullSafe wrapper instead.
     */
    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null.
        writer.beginObject()
        writer.name("imageSrc")
        nullableStringAdapter.toJson(writer, value_.imageSrc)
        writer.name("alt")
        nullableStringAdapter.toJson(writer, value_.alt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
