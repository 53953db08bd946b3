/*
 * Converts SlideshowWidget to and from a JSON object holding only images. When images is read, the
 * direct constructor builds the result. When it is missing, the cached default-argument
 * constructor is used with the mask still at -1, so images and type both take their defaults.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlideshowWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideshowWidget>() {
    /**
     * With one key, selectName returns 0 for images and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "images",
    )

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
            "images",
        )

    @Volatile
    private var constructorRef: Constructor<SlideshowWidget>? = null

    override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("SlideshowWidget")
                append(')')
            }

    override fun fromJson(reader: JsonReader): SlideshowWidget {
        var



            images: List<Image>? = null
        var


            mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    // images
                    {
                        images = nullableListOfImageAdapter.fromJson(reader)
                        // Assigning -2 equals clearing bit 0 from -1, and a second images key
                        // leaves the mask the same.
                        mask0 = -0x0000002
                    }
            }
        }
        reader.endObject()
        // Type is not passed, so the constructor's default SLIDESHOW applies.
        if (mask0 == -0x0000002) {
            return SlideshowWidget(
                images = images,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    SlideshowWidget::class.java.getDeclaredConstructor(
                        List::class.java,
                        Widget.Type::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // This path is reached only when images never appeared: mask -1 makes both images and
            // the null type argument fall back to their defaults.
            return localConstructor.newInstance(
                images,
                null,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SlideshowWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" +
                    " write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        // Type is not written, matching fromJson, which skips any type key as unknown.
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
