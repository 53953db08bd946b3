/*
 * Converts QuestionPresentationButtonList to and from JSON with five optional keys. Reading
 * matches each key by its index in options, reads the value with a shared Moshi adapter and clears
 * that key's bit in mask0. If all five keys appeared, the data class constructor is called
 * directly. Otherwise a defaulting constructor is looked up reflectively once, cached in
 * constructorRef, and given the mask so that missing properties and style take their defaults.
 * Writing emits all five keys, nulls included, and never writes style.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuestionPresentationButtonListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionPresentationButtonList>() {
    /**
     * The index order here drives the when branches below, from 0 for questionCode through 4 for
     * additionalText.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("questionCode", "question", "backgroundTheme", "answers", "additionalText")

    /**
     * Shared by the three string properties: questionCode, question and additionalText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "questionCode")

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(Theme::class.java, emptySet(), "backgroundTheme")

    /**
     * Built for List<AnswerPresentation>, so Moshi's AnswerPresentation adapter reads each
     * element.
     */
    private val nullableListOfAnswerPresentationAdapter: JsonAdapter<List<AnswerPresentation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AnswerPresentation::class.java),
            emptySet(),
            "answers"
        )

    @Volatile
    private var constructorRef: Constructor<QuestionPresentationButtonList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QuestionPresentationButtonList)"

    override fun fromJson(reader: JsonReader): QuestionPresentationButtonList {
        var questionCode: String? = null
        var question: String? = null
        var backgroundTheme: Theme? = null
        var answers: List<AnswerPresentation>? = null
        var additionalText: String? = null
        // Bit 0 stands for style, which is never read; bits 1..5 for the properties below
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    questionCode = nullableStringAdapter.fromJson(reader)
                    // Key index 0 clears bit 1, because bit 0 belongs to style. Each later key
                    // clears the next bit up, through bit 5 for additionalText.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    backgroundTheme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    answers = nullableListOfAnswerPresentationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    additionalText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // In 0xffffffc1, only bits 1 through 5 are clear, so every key appeared. Bit 0 stays set,
        // and style keeps its default BUTTON_LIST. For example, {"question":"Q"} leaves mask0 at
        // 0xfffffffb, so the defaulting path runs instead.
        if (mask0 == 0xffffffc1.toInt()) {
            return QuestionPresentationButtonList(
                questionCode = questionCode,
                question = question,
                backgroundTheme = backgroundTheme,
                answers = answers,
                additionalText = additionalText,
            )
        }
        // Unset properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<QuestionPresentationButtonList> = this.constructorRef
            ?: QuestionPresentationButtonList::class.java.getDeclaredConstructor(
                QuestionPresentation.Style::class.java,
                String::class.java,
                String::class.java,
                Theme::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The null passed for style is replaced by its default because bit 0 is set. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            null,
            questionCode,
            question,
            backgroundTheme,
            answers,
            additionalText,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionPresentationButtonList?) {
        // This adapter cannot write a null value as an object. Callers wrap it with nullSafe() to
        // write nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("questionCode")
        nullableStringAdapter.toJson(writer, value_.questionCode)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.question)
        writer.name("backgroundTheme")
        nullableThemeAdapter.toJson(writer, value_.backgroundTheme)
        writer.name("answers")
        nullableListOfAnswerPresentationAdapter.toJson(writer, value_.answers)
        writer.name("additionalText")
        nullableStringAdapter.toJson(writer, value_.additionalText)
        writer.endObject()
    }
}
