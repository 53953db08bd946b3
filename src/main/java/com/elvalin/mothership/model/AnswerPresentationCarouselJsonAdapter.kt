/*
 * Reads and writes AnswerPresentationCarousel as a JSON object with six keys. fromJson records
 * each field it meets and clears that field's bit in a mask. If all six keys appeared, it calls
 * the constructor directly; otherwise it calls a cached reflective constructor that takes the
 * mask. toJson writes all six keys in a fixed order, reusing one string adapter and one theme
 * adapter for two fields each.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import wf.Util

class AnswerPresentationCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerPresentationCarousel>() {
    private val options: Options = Options.of("style", "value", "title", "backgroundTheme", "answerTheme", "icon")

    /**
     * Non-null adapter, so style is the only field whose JSON null is rejected, through the Util.m
     * exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(), "backgroundTheme")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<AnswerPresentationCarousel>? = null

    override fun fromJson(reader: JsonReader): AnswerPresentationCarousel {
        var style: String? = null
        var value: String? = null
        var title: String? = null
        var backgroundTheme: Theme? = null
        var answerTheme: Theme? = null
        var icon: Image? = null
        // Bits 0 to 5 follow the option order style, value, title, backgroundTheme, answerTheme,
        // icon, and -1 means no key has been seen yet.
        var mask = -1
        reader.b()
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                0 -> {
                    // A null style is refused here, but an absent style is passed on as null to
                    // the reflective constructor with bit 0 still set.
                    style = stringAdapter.fromJson(reader) ?: throw Util.m("style", "style", reader)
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
                    backgroundTheme = nullableThemeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    answerTheme = nullableThemeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    icon = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.d()

        // 0xffffffc0 is -1 with the low six bits cleared, so every key was read and style was set
        // by the non-null branch, which makes the cast hold. For example, only style and title
        // give 0xfffffffa and take the else branch.
        return if (mask == 0xffffffc0.toInt()) {
            AnswerPresentationCarousel(
                style as String, value, title, backgroundTheme, answerTheme, icon
            )
        } else {
            // Cached in the @Volatile constructorRef after the first lookup; the parameter types
            // are the six fields, a primitive int for the mask, and Util.c.
            val localConstructor = constructorRef
                ?: AnswerPresentationCarousel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Theme::class.java, Theme::class.java, Image::class.java, Int::class.javaPrimitiveType, Util.c
                ).also { constructorRef = it }

            localConstructor.newInstance(style, value, title, backgroundTheme, answerTheme, icon, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnswerPresentationCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()

        writer.h("style")
        stringAdapter.toJson(writer, value_.style)

        writer.h("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.h("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.h("backgroundTheme")
        nullableThemeAdapter.toJson(writer, value_.backgroundTheme)

        writer.h("answerTheme")
        nullableThemeAdapter.toJson(writer, value_.answerTheme)

        writer.h("icon")
        nullableImageAdapter.toJson(writer, value_.icon)

        writer.f()
    }

    override fun toString(): String = StringUtils2.build(48, "GeneratedJsonAdapter(AnswerPresentationCarousel)", "toString(...)")
}
