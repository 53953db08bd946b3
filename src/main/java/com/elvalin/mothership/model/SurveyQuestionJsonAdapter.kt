/*
 * Converts SurveyQuestion to and from JSON with Moshi, covering eight properties under their own
 * names. fromJson matches each name against options and reads the value with the sub-adapter for
 * its type. It then clears that property's bit in a mask. After the object ends, the mask decides
 * between the plain constructor and a cached reflective call to Kotlin's defaults constructor.
 * toJson writes all eight properties in a fixed order.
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
internal class SurveyQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestion>() {
  /**
   * Each name's position in this list is the index selectName returns, so the order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionCode", "answers",
      "title", "description", "question", "style", "answerImageShape", "maxSelections")

  /**
   * One String adapter serves all six string properties, in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionCode")

  private val nullableListOfSurveyAnswerAdapter: JsonAdapter<List<SurveyAnswer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswer::class.java),
      emptySet(), "answers")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxSelections")

  /**
   * Holds the defaults constructor after its first lookup. The fetch-then-store is unsynchronised,
   * so two threads may both look it up, but both get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestion>? = null

  /**
   * 36 is exactly the length of the resulting text: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SurveyQuestion").append(')') }

  override fun fromJson(reader: JsonReader): SurveyQuestion {
    var questionCode: String? = null
    var answers: List<SurveyAnswer>? = null
    var title: String? = null
    var description: String? = null
    var question: String? = null
    var style: String? = null
    var answerImageShape: String? = null
    var maxSelections: Int? = null
    // All 32 bits start set. Bit i stands for the i-th constructor parameter and stays set,
    // meaning use its default, until that name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value. A JSON null still counts as a read, so it
      // clears the bit and passes null instead of the default.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          answers = nullableListOfSurveyAnswerAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          answerImageShape = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          maxSelections = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are all clear, so every property came from the JSON. For
    // example, an object holding only questionCode and answers leaves 0xfffffffc, so the other six
    // take their defaults through the reflective path, as does an empty object with -1.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyQuestion(
          questionCode = questionCode,
          answers = answers,
          title = title,
          description = description,
          question = question,
          style = style,
          answerImageShape = answerImageShape,
          maxSelections = maxSelections
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SurveyQuestion> = this.constructorRef ?:
          SurveyQuestion::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in after the eight values, followed by null for the marker parameter that
      // tells this constructor apart from the plain one.
      return localConstructor.newInstance(
          questionCode,
          answers,
          title,
          description,
          question,
          style,
          answerImageShape,
          maxSelections,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties reach the writer as nulls; whether their names appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("questionCode")
    nullableStringAdapter.toJson(writer, value_.questionCode)

    writer.name("answers")
    nullableListOfSurveyAnswerAdapter.toJson(writer, value_.answers)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)

    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)

    writer.name("answerImageShape")
    nullableStringAdapter.toJson(writer, value_.answerImageShape)

    writer.name("maxSelections")
    nullableIntAdapter.toJson(writer, value_.maxSelections)

    writer.endObject()
  }
}
