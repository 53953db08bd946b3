/*
 * Converts AnswerPresentationSlider to and from JSON with Moshi, in the same way as the roulette
 * adapter but over three properties. fromJson clears a mask bit for each known key it reads and
 * skips unknown keys. It uses the primary constructor only when all three keys were present;
 * otherwise the cached defaults constructor fills the gaps. toJson writes style, value and title
 * in that order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerPresentationSliderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerPresentationSlider>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName match the when branches in fromJson, so reordering
     * these names requires changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "value", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "style")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<AnswerPresentationSlider>? = null

    /**
     * Capacity 46 is the exact result length: 21 for the prefix, 24 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AnswerPresentationSlider").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerPresentationSlider {
        var style: String? = null
        var value: String? = null
        var title: String? = null
        // Bits 0, 1 and 2 track style, value and title; a bit still set after the loop means that
        // key never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for style raises an error instead of using the default.
                    style = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("style", "style", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has exactly the low three bits cleared. For example, a body holding only
        // title gives 0xfffffffb, so style and value come from their defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters are present
            return AnswerPresentationSlider(
                style = style as String,
                value = value,
                title = title
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                    ?: AnswerPresentationSlider::class.java.getDeclaredConstructor(
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The set bits in mask tell the constructor which parameters to replace with defaults;
            // the trailing null fills the marker parameter.
            return constructor.newInstance(
                style,
                value,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnswerPresentationSlider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
