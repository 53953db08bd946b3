/*
 * Converts ImageLink to and from a JSON object with type, label, href and image keys. fromJson
 * rejects a JSON null type and reads the other values as nullable. It records the keys it saw in a
 * bitmask, which chooses between the direct constructor and a reflective one that fills in
 * defaults. toJson always writes all four keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "href", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "label"
    )

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java, emptySet(), "image"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImageLink)"

    override fun fromJson(reader: JsonReader): ImageLink {
        var type: String? = null
        var label: String? = null
        var href: String? = null
        var image: Image? = null
        // Bits 0 to 3 stand for type, label, href and image, and -16 means all four were read.
        // Example: {"type":"x","href":"h"} leaves -1 and not 1 and not 4 = -6, so label and image
        // take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of being stored, so type is non-null
                    // whenever bit 0 is cleared.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask mark parameters that fall back to their defaults
        return if (mask == -16) {
            // The cast holds because mask -16 requires bit 0 to be cleared, which only happens
            // after a non-null type was read.
            ImageLink(type as String, label, href, image)
        } else {
            // When type is absent it stays null here, and its set bit makes the constructor use
            // the image-link anchor default. The volatile cache means concurrent first calls may
            // each do the lookup, which only repeats work.
            val constructor = this.constructorRef ?: ImageLink::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructor.newInstance(type, label, href, image, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<ImageLink>? = null

    override fun toJson(writer: JsonWriter, value_: ImageLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)

        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
