/*
 * Serializes ImageQueryParams as a JSON object with extension, width and height keys. One nullable
 * Integer adapter serves both dimensions, and an enum adapter handles extension. fromJson records
 * the keys present in a bitmask. If all three keys are present it calls the constructor directly;
 * otherwise it uses a cached reflective constructor that fills defaults for unset keys.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageQueryParamsJsonAdapter (moshi: Moshi) : JsonAdapter<ImageQueryParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extension", "width", "height")
    private val nullableExtensionAdapter: JsonAdapter<ImageQueryParams.Extension?> = moshi.adapter(
        ImageQueryParams.Extension::class.java, emptySet(),
        "extension"
    )

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null maps to null instead of
     * failing; height reuses this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "width"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImageQueryParams)"

    override fun fromJson(reader: JsonReader): ImageQueryParams {
        var extension: ImageQueryParams.Extension? = null
        var width: Int? = null
        var height: Int? = null
        // Bits 0, 1 and 2 track extension, width and height. Example: {"width":200} gives -1 and
        // not 2 = -3, which is not -8, so the reflective path runs with extension and height
        // defaulting.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An extension string that is not one of the enum's JSON names makes the enum
                    // adapter throw.
                    extension = nullableExtensionAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask mark parameters that fall back to their defaults
        if (mask == -8) {
            return ImageQueryParams(extension, width, height)
        } else {
            // Integer::class.java matches the boxed parameter types that nullable Int properties
            // compile to; the trailing Int and marker are the default mask and marker arguments.
            val constructor = this.constructorRef ?:
                ImageQueryParams::class.java.getDeclaredConstructor(
                    ImageQueryParams.Extension::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructor.newInstance(
                extension,
                width,
                height,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ImageQueryParams>? = null

    override fun toJson(writer: JsonWriter, value_: ImageQueryParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extension")
        nullableExtensionAdapter.toJson(writer, value_.extension)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
