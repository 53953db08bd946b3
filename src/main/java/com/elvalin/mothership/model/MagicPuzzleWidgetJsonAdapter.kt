/*
 * Reads and writes MagicPuzzleWidget as a JSON object with one key, backgroundImage, and hands its
 * value to an Image adapter. The type property is neither read nor written, so every decoded
 * widget gets its default type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagicPuzzleWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagicPuzzleWidget>() {
    private val options = JsonReader.Options.of(
        "backgroundImage",
    )

    private val nullableImageAdapter = moshi.adapter<Image?>(
        Image::class.java,
        emptySet(),
        "backgroundImage",
    )

    /**
     * Holds the mask-taking constructor once it has been found by reflection, so the lookup runs
     * only once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<MagicPuzzleWidget>? = null

    override fun fromJson(reader: JsonReader): MagicPuzzleWidget {
        // Bit 0 tracks backgroundImage and bit 1 the type parameter; only bit 0 is ever cleared.
        var localVarbooleanmask: Int = -1
        reader.beginObject()
        var backgroundImage: Image? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // backgroundImage
                    backgroundImage = nullableImageAdapter.fromJson(reader)

                    localVarbooleanmask = localVarbooleanmask and 0b1.inv()
                }
            }
        }

        reader.endObject()
        // When backgroundImage was present, the mask is 0b1.inv() and the direct call lets type
        // take its default. When it was absent, the mask stays -1, so bits 0 and 1 are both set
        // and the constructor defaults backgroundImage to null and type to MAGIC_PUZZLE.
        return if (localVarbooleanmask == 0b1.inv()) {
             MagicPuzzleWidget(
                backgroundImage = backgroundImage,
            )
         } else {
             // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<MagicPuzzleWidget> = this.constructorRef
                ?: MagicPuzzleWidget::class.java.getDeclaredConstructor(
                    Image::class.java,
                    Widget.Type::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The null passed for type is ignored because bit 1 of the mask is set; the last null
            // fills the marker slot.
            @Suppress("UNCHECKED_CAST")
             return localConstructor.newInstance(
                 backgroundImage,
                 null,
                 localVarbooleanmask,
                 null,
             )
         }
    }

    override fun toJson(writer: JsonWriter, value_: MagicPuzzleWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Only backgroundImage is written, and a null image is still passed to the adapter.
        writer.name("backgroundImage")

        nullableImageAdapter.toJson(writer, value_.backgroundImage)

        writer.endObject()
    }

    override fun toString(): String {
        // 39 is 21 characters for the prefix, 17 for the name and 1 for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")

            append("MagicPuzzleWidget")

            append(')')
        }
    }
}
