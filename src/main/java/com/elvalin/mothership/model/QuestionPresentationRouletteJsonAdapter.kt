/*
 * Converts QuestionPresentationRoulette to and from a six-key JSON object, passing each value to a
 * Moshi adapter for its type. fromJson fills locals and a presence mask, then calls the primary
 * constructor if every key appeared, or else the reflective defaults constructor cached in
 * constructorRef. toJson writes the same six keys, and style is neither read nor written.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionPresentationRouletteJsonAdapter(moshi: Moshi) :
  JsonAdapter<QuestionPresentationRoulette>() {
  /**
   * The order here fixes the index selectName returns: index n must match the nth when branch in
   * fromJson, which clears mask bit n+1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "questionCode", "question", "helpText", "showCarouselIndicators", "answers",
          "additionalText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "questionCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showCarouselIndicators")

  private val nullableListOfAnswerPresentationAdapter:
      JsonAdapter<List<AnswerPresentation>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, AnswerPresentation::class.java), emptySet(),
          "answers")

  @Volatile private var constructorRef: Constructor<QuestionPresentationRoulette>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("QuestionPresentationRoulette").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionPresentationRoulette {
    var questionCode: String? = null
    var question: String? = null
    var helpText: String? = null
    var showCarouselIndicators: Boolean? = null
    var answers: List<AnswerPresentation>? = null
    var additionalText: String? = null
    // All bits start set, and each key read clears its own bit, so a bit still set tells the
    // defaults constructor to use that parameter's default. Bit 0 belongs to style and is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when(reader.selectName(options)) {
          0 -> {
            questionCode = nullableStringAdapter.fromJson(reader)

            // Clears bit 1. A JSON null clears it too, so an explicit null is kept instead of the
            // default.
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          1 -> {
            question = nullableStringAdapter.fromJson(reader)

            mask0 = mask0 and 0xfffffffb.toInt()
          }
          2 -> {
            helpText = nullableStringAdapter.fromJson(reader)

            mask0 = mask0 and 0xfffffff7.toInt()
          }
          3 -> {
            showCarouselIndicators = nullableBooleanAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffef.toInt()
          }
          4 -> {
            answers = nullableListOfAnswerPresentationAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffdf.toInt()
          }
          5 -> {
            additionalText = nullableStringAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffbf.toInt()
          }
          -1 -> {
            // Unknown key: both the name and the value are consumed so parsing continues at the
            // next key.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // 0xffffff81 is the mask with bits 1 to 6 cleared, meaning all six keys were present; style
    // then gets its default because the call leaves it out. Example: a body with only question
    // leaves 0xfffffffb, so the else branch runs.
    return if (mask0 == 0xffffff81.toInt()) {
        QuestionPresentationRoulette(questionCode = questionCode,
            question = question,
            helpText = helpText,
            showCarouselIndicators = showCarouselIndicators,
            answers = answers,
            additionalText = additionalText)
      } else {
        // Some fields were absent: let the defaults constructor fill them in from the mask.
        val localConstructor: Constructor<QuestionPresentationRoulette> =
          this.constructorRef ?:
              QuestionPresentationRoulette::class.java.getDeclaredConstructor(QuestionPresentation.Style::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The leading null fills style, which the constructor ignores because bit 0 is set; the
        // trailing null is for the marker parameter that only sets this constructor's signature
        // apart.
        localConstructor.newInstance(null,
            questionCode,
            question,
            helpText,
            showCarouselIndicators,
            answers,
            additionalText,
            mask0,
            null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionPresentationRoulette?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("questionCode")
    nullableStringAdapter.toJson(writer, value_.questionCode)

    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)

    writer.name("helpText")
    nullableStringAdapter.toJson(writer, value_.helpText)

    writer.name("showCarouselIndicators")
    nullableBooleanAdapter.toJson(writer, value_.showCarouselIndicators)

    writer.name("answers")
    nullableListOfAnswerPresentationAdapter.toJson(writer, value_.answers)

    writer.name("additionalText")
    nullableStringAdapter.toJson(writer, value_.additionalText)

    writer.endObject()
  }
}
