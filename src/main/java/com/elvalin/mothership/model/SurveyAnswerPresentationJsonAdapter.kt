/*
 * Converts SurveyAnswerPresentation to and from JSON with Moshi. fromJson matches each name
 * against a fixed options table and hands each value to a child adapter for its type. It records
 * which of the five fields appeared in a bit mask. That mask decides between the plain constructor
 * and a cached reflective constructor that fills in defaults. toJson writes the same five fields
 * in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyAnswerPresentationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveyAnswerPresentation>() {
    /**
     * The order of these names sets the indices that selectName returns, from style at 0 to image
     * at 4, and each index matches the mask bit that fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "style",
        "value",
        "title",
        "description",
        "image",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "style",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "image",
    )

    /**
     * This is set on the first fromJson that misses a field. Concurrent first calls may each look
     * the constructor up, and the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SurveyAnswerPresentation>? = null

    /**
     * The capacity of 46 is the exact length of the result: 21 for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SurveyAnswerPresentation").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyAnswerPresentation {
        var style: String? = null
        var value: String? = null
        var title: String? = null
        var description: String? = null
        var image: Image? = null
        // All bits start set, and reading a field clears its bit, so a bit still set means the
        // field was absent. A repeated name overwrites the earlier value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for style fails here instead of falling back to the
                    // default, because only an absent style leaves its bit set.
                    style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "style",
                        "style",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 has exactly the low five bits clear, so all five fields were
        // present and the plain constructor can run.
        return if (mask == 0xffffffe0.toInt()) {
            @Suppress("KotlinConstantConditions", "USELESS_CAST")
            SurveyAnswerPresentation(
                style = style as String,
                value = value,
                title = title,
                description = description,
                image = image,
            )
        } else {
            // Example: if only style and title are present, the mask is 0xfffffffa. Bits 1, 3 and
            // 4 stay set, so value, description and image take their defaults.
            val localConstructor: Constructor<SurveyAnswerPresentation> = this.constructorRef ?:
            SurveyAnswerPresentation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                style,
                value,
                title,
                description,
                image,
                mask,
                null
            )
        }
    }

    /**
     * Null fields still have their names written, and each null value goes through its nullable
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyAnswerPresentation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
