/*
 * Reads and writes EducationHubSubjectResult as a JSON object with the keys
 * incorrectAnswersCounter and state, passing each value to a Moshi adapter. fromJson records which
 * of the two keys appeared in a bit mask. It uses the primary constructor when both did, and
 * otherwise a cached reflective defaults constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EducationHubSubjectResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EducationHubSubjectResult>() {
  /**
   * Indexes 0 and 1 here map to bits 0 and 1 of the mask in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("incorrectAnswersCounter",
      "state")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "incorrectAnswersCounter")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<EducationHubSubjectResult>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EducationHubSubjectResult").append(')') }


  public override fun fromJson(reader: JsonReader): EducationHubSubjectResult {
    var incorrectAnswersCounter: BigDecimal? = null
    var state: String? = null
    // Bit 0 tracks incorrectAnswersCounter and bit 1 tracks state, and a key present with a null
    // value still clears its bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          incorrectAnswersCounter = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with both low bits cleared; a document with only state leaves 0xfffffffe,
    // so incorrectAnswersCounter falls back to its default.
    if (mask == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return EducationHubSubjectResult(
          incorrectAnswersCounter,
          state
      )
    } else {
      // Looked up once and cached in constructorRef; the trailing int is the mask, and the null
      // fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EducationHubSubjectResult> = this.constructorRef ?:
          EducationHubSubjectResult::class.java.getDeclaredConstructor(BigDecimal::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localResult: EducationHubSubjectResult = localConstructor.newInstance(
          incorrectAnswersCounter,
          state,
          mask,
          null
      )
      return localResult
    }
  }

  /**
   * A null value throws instead of writing JSON null, and both keys are always written in this
   * order.
   */
  public override fun toJson(writer: JsonWriter, value_: EducationHubSubjectResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("incorrectAnswersCounter")
    nullableBigDecimalAdapter.toJson(writer, value_.incorrectAnswersCounter)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
