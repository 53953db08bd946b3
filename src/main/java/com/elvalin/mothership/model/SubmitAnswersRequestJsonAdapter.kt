/*
 * Converts SubmitAnswersRequest to and from a JSON object with four optional keys. fromJson reads
 * keys in any order, stores each value in a local and clears one mask bit per key found. When all
 * four keys appear, it calls the constructor directly. Otherwise it passes the mask to the Kotlin
 * defaults constructor, which fills in the unset fields. toJson writes all four keys in
 * declaration order. The reflected constructor is cached between calls.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubmitAnswersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitAnswersRequest>() {
  /**
   * selectName returns the position in this list: 0 levelId, 1 mmaId, 2 subjectId, 3
   * answersToQuestions. The mask bit for each key matches that position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("levelId", "mmaId", "subjectId",
      "answersToQuestions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "levelId")

  /**
   * Reads and writes answersToQuestions as a JSON object whose values are strings.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "answersToQuestions")

  /**
   * Looked up lazily on the first payload that lacks a key. Racing first calls may each store an
   * equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SubmitAnswersRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SubmitAnswersRequest)"

  public override fun fromJson(reader: JsonReader): SubmitAnswersRequest {
    var levelId: String? = null
    var mmaId: String? = null
    var subjectId: String? = null
    var answersToQuestions: Map<String, String>? = null
    // Bit n set means the key at index n was never read.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unrecognised keys are skipped together with their values.
          reader.skipValue()
        }
        0 -> {
          levelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mmaId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subjectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null is accepted here and still counts as present for the mask.
          answersToQuestions = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared. Example: only levelId and answersToQuestions
    // gives 0xfffffff6, so bits 1 and 2 send mmaId and subjectId to their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubmitAnswersRequest(
          levelId = levelId,
          mmaId = mmaId,
          subjectId = subjectId,
          answersToQuestions = answersToQuestions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SubmitAnswersRequest> = this.constructorRef ?:
          SubmitAnswersRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          levelId,
          mmaId,
          subjectId,
          answersToQuestions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitAnswersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("levelId")
    // The string adapter is reused for each nullable string property.
    nullableStringAdapter.toJson(writer, value_.levelId)
    writer.name("mmaId")
    nullableStringAdapter.toJson(writer, value_.mmaId)
    writer.name("subjectId")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("answersToQuestions")
    nullableMapOfStringStringAdapter.toJson(writer, value_.answersToQuestions)
    writer.endObject()
  }
}
