/*
 * Converts SurveyQuestionWidget to and from JSON with Moshi, handling only the nested question,
 * which it delegates to the SurveyQuestion adapter Moshi supplies. fromJson records in a mask
 * whether question was read and picks either the plain or the cached reflective defaults
 * constructor. toJson writes only question, so type is never serialised.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION", "unused")
internal class SurveyQuestionWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<SurveyQuestionWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question")

  private val nullableSurveyQuestionAdapter: JsonAdapter<SurveyQuestion?> =
      moshi.adapter(SurveyQuestion::class.java, emptySet(), "question")

  /**
   * Cached after the first reflective lookup. It is unsynchronised, so a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestionWidget>? = null

  /**
   * 42 = 21 + 20 + 1, the exact text length.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionWidget").append(')') }

  override fun fromJson(reader: JsonReader): SurveyQuestionWidget {
    var question: SurveyQuestion? = null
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
          question = nullableSurveyQuestionAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 (question) was cleared, while bit 1 (type) is always set because type
    // has no JSON name. An object without question keeps -1 and goes the reflective way, where
    // question's default is also null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestionWidget(
          question = question
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SurveyQuestionWidget> = this.constructorRef ?:
          SurveyQuestionWidget::class.java.getDeclaredConstructor(SurveyQuestion::class.java,
          Widget.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // type is passed as null with bit 1 set, so the constructor substitutes SURVEY_QUESTION.
      return localConstructor.newInstance(
          question,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestionWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    nullableSurveyQuestionAdapter.toJson(writer, value_.question)

    writer.endObject()
  }
}
