/*
 * Converts AnswerPresentationRoulette to and from JSON objects with Moshi. fromJson reads keys in
 * any order and skips unknown ones. It records in a bit mask which of the six properties appeared,
 * then calls the primary constructor when all six did, or otherwise the Kotlin defaults
 * constructor so that absent properties take their declared defaults. toJson always writes all six
 * keys in declaration order. The per-type adapters are resolved once from the Moshi instance, and
 * the reflective constructor is cached across calls.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerPresentationRouletteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerPresentationRoulette>() {
    /**
     * Key order fixes the index that selectName returns, so each when branch in fromJson must
     * match its position here: 0 is style, through 5 for answerTheme.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "value", "title", "subtitle",
            "backgroundTheme", "answerTheme")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "style")

    /**
     * Shared by value, title and subtitle, all of which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
            emptySet(), "backgroundTheme")

    @Volatile
    private var constructorRef: Constructor<AnswerPresentationRoulette>? = null

    /**
     * Capacity 48 is the exact result length: 21 characters for the prefix, 26 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AnswerPresentationRoulette").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerPresentationRoulette {
        var style: String? = null
        var value: String? = null
        var title: String? = null
        var subtitle: String? = null
        var backgroundTheme: Theme? = null
        var answerTheme: Theme? = null
        // All 32 bits start set, and each property read clears its own bit, from bit 0 for style
        // to bit 5 for answerTheme, so a bit still set at the end means that parameter takes its
        // default.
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
                    // style is non-null, so an explicit JSON null fails here rather than falling
                    // back to the default.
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
                3 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    backgroundTheme = this.nullableThemeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    answerTheme = this.nullableThemeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with exactly the low six bits cleared, meaning every property was read.
        // For example, a body holding only style and title leaves 0xfffffffa, which takes the else
        // branch.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters are present
            return AnswerPresentationRoulette(
                style = style as String,
                value = value,
                title = title,
                subtitle = subtitle,
                backgroundTheme = backgroundTheme,
                answerTheme = answerTheme
            )
        } else {
            // The defaults constructor takes the six values, the mask and a marker passed as null.
            // Each set bit makes that parameter use its default, so with 0xfffffffa the value,
            // subtitle and both themes become null, while style and title keep the values that
            // were read.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                    ?: AnswerPresentationRoulette::class.java.getDeclaredConstructor(
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Theme::class.java,
                                    Theme::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return constructor.newInstance(
                style,
                value,
                title,
                subtitle,
                backgroundTheme,
                answerTheme,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnswerPresentationRoulette?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // All six keys are written every time, in declaration order; whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("backgroundTheme")
        nullableThemeAdapter.toJson(writer, value_.backgroundTheme)
        writer.name("answerTheme")
        nullableThemeAdapter.toJson(writer, value_.answerTheme)
        writer.endObject()
    }
}
