/*
 * Converts SurveyQuestionPresentation to and from JSON with Moshi for its six JSON properties,
 * leaving out style. fromJson reads known names into locals and clears one mask bit per property
 * read. It then calls either the plain constructor or a cached reflective defaults constructor.
 * toJson writes the six properties in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "unused")
internal class SurveyQuestionPresentationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SurveyQuestionPresentation>() {
  /**
   * These indexes run from 0 to 5 and match the when branches, but they are not the mask bits.
   * style is constructor parameter 0, so questionCode clears bit 1 and answerImageShape clears bit
   * 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionCode", "title",
      "description", "question", "answers", "answerImageShape")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionCode")

  private val nullableListOfAnswerPresentationAdapter: JsonAdapter<List<AnswerPresentation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerPresentation::class.java),
      emptySet(), "answers")

  /**
   * Cached after the first reflective lookup. It is unsynchronised, so a race only repeats the
   * lookup and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestionPresentation>? = null

  /**
   * 48 = 21 + 26 + 1 characters, the exact length of the text.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionPresentation").append(')') }

  override fun fromJson(reader: JsonReader): SurveyQuestionPresentation {
    var questionCode: String? = null
    var title: String? = null
    var description: String? = null
    var question: String? = null
    var answers: List<AnswerPresentation>? = null
    var answerImageShape: String? = null
    // Bit 0 (style) is never cleared here because style has no JSON name, so that parameter always
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        3 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        4 -> {
          answers = nullableListOfAnswerPresentationAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        5 -> {
          answerImageShape = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffff81 has bits 1 to 6 clear and bit 0 set, meaning all six JSON properties were read;
    // the plain call then omits style so it defaults. With only title present the mask is
    // 0xfffffffb, and the reflective path fills the other five with defaults.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestionPresentation(
          questionCode = questionCode,
          title = title,
          description = description,
          question = question,
          answers = answers,
          answerImageShape = answerImageShape
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SurveyQuestionPresentation> = this.constructorRef ?:
          SurveyQuestionPresentation::class.java.getDeclaredConstructor(
          QuestionPresentation.Style::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // null fills the style slot, and its set mask bit makes the constructor replace it with
      // ORIGINAL, so the null never reaches the property.
      return localConstructor.newInstance(
          null,
          questionCode,
          title,
          description,
          question,
          answers,
          answerImageShape,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestionPresentation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // style is not written, so a round trip through JSON resets it to ORIGINAL.
    writer.beginObject()
    writer.name("questionCode")
    nullableStringAdapter.toJson(writer, value_.questionCode)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)

    writer.name("answers")
    nullableListOfAnswerPresentationAdapter.toJson(writer, value_.answers)

    writer.name("answerImageShape")
    nullableStringAdapter.toJson(writer, value_.answerImageShape)

    writer.endObject()
  }
}
