/*
 * Maps QuestionPresentationSlider to and from a JSON object with seven keys, handing each value to
 * a Moshi adapter for its type. fromJson gathers values in locals and a presence mask. It then
 * builds the object directly when every key appeared, or through the cached reflective defaults
 * constructor when any key is missing. style is transient, so it has no key and keeps its default.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionPresentationSliderJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionPresentationSlider>() {
  /**
   * A key's position in this list is the index selectName returns, and index n clears mask bit
   * n+1, so reordering here means changing the when branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "questionCode", "question", "helpText", "slider", "answers", "backgroundTheme",
          "additionalText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "questionCode")

  private val nullableSliderAdapter: JsonAdapter<Slider?> =
      moshi.adapter(Slider::class.java, emptySet(), "slider")

  private val nullableListOfAnswerPresentationAdapter:
      JsonAdapter<List<AnswerPresentation>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, AnswerPresentation::class.java), emptySet(),
          "answers")

  private val nullableThemeAdapter: JsonAdapter<Theme?> =
      moshi.adapter(Theme::class.java, emptySet(), "backgroundTheme")

  @Volatile private var constructorRef: Constructor<QuestionPresentationSlider>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("QuestionPresentationSlider").append(')')
  }
  override fun fromJson(reader: JsonReader): QuestionPresentationSlider {
    var questionCode: String? = null
    var question: String? = null
    var helpText: String? = null
    var slider: Slider? = null
    var answers: List<AnswerPresentation>? = null
    var backgroundTheme: Theme? = null
    var additionalText: String? = null
    // Starts with all 32 bits set; the keys clear bits 1 through 7, and bit 0, which belongs to
    // style, stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when(reader.selectName(options)) {
          0 -> {
            questionCode = nullableStringAdapter.fromJson(reader)

            // Clearing bit 1 records that questionCode was present, even when its value was JSON
            // null.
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
            slider = nullableSliderAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffef.toInt()
          }
          4 -> {
            answers = nullableListOfAnswerPresentationAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffdf.toInt()
          }
          5 -> {
            backgroundTheme = nullableThemeAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffffbf.toInt()
          }
          6 -> {
            additionalText = nullableStringAdapter.fromJson(reader)

            mask0 = mask0 and 0xffffff7f.toInt()
          }
          -1 -> {
            // Keys outside options are consumed whole and ignored, so extra fields do not make
            // parsing fail.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // 0xffffff01 has bits 1 to 7 cleared, so this path needs every key present. Example: an object
    // with only slider and answers clears bits 4 and 5 and leaves 0xffffffcf. The else branch then
    // gives style SLIDER and the other five properties null, their declared defaults.
    return if (mask0 == 0xffffff01.toInt()) {
        QuestionPresentationSlider(questionCode = questionCode,
            question = question,
            helpText = helpText,
            slider = slider,
            answers = answers,
            backgroundTheme = backgroundTheme,
            additionalText = additionalText)
      } else {
        // Some fields were absent: let the defaults constructor fill them in from the mask.
        val localConstructor: Constructor<QuestionPresentationSlider> =
            this.constructorRef ?:
                QuestionPresentationSlider::class.java.getDeclaredConstructor(QuestionPresentation.Style::class.java, String::class.java,
            String::class.java, String::class.java, Slider::class.java, List::class.java,
            Theme::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared parameter order: a placeholder null for style first, then
        // the seven values, then the mask, then null for the marker parameter.
        localConstructor.newInstance(null,
            questionCode,
            question,
            helpText,
            slider,
            answers,
            backgroundTheme,
            additionalText,
            mask0,
            null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionPresentationSlider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys go out in declaration order with style left out. A null property reaches the writer as
    // a JSON null, and the writer's serializeNulls setting decides whether its key is kept.
    writer.beginObject()
    writer.name("questionCode")
    nullableStringAdapter.toJson(writer, value_.questionCode)

    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)

    writer.name("helpText")
    nullableStringAdapter.toJson(writer, value_.helpText)

    writer.name("slider")
    nullableSliderAdapter.toJson(writer, value_.slider)

    writer.name("answers")
    nullableListOfAnswerPresentationAdapter.toJson(writer, value_.answers)

    writer.name("backgroundTheme")
    nullableThemeAdapter.toJson(writer, value_.backgroundTheme)

    writer.name("additionalText")
    nullableStringAdapter.toJson(writer, value_.additionalText)

    writer.endObject()
  }
}
