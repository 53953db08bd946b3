/*
 * Converts SubmitAnswerRequest to and from a JSON object keyed "questionId" and "answerId".
 * fromJson reads keys in any order into locals and records in a bit mask which ones arrived. It
 * then builds the object either directly or through the Kotlin defaults constructor. toJson writes
 * both keys back in a fixed order. The lazily cached constructor is the only state kept between
 * calls.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubmitAnswerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitAnswerRequest>() {
  /**
   * The order here sets the indexes that selectName returns: 0 for questionId and 1 for answerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "answerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionId")

  /**
   * Filled on the first call that finds a key missing, then reused. Concurrent first calls may
   * each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SubmitAnswerRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SubmitAnswerRequest)"

  public override fun fromJson(reader: JsonReader): SubmitAnswerRequest {
    var questionId: String? = null
    var answerId: String? = null
    // Starts with every bit set. Reading a key clears its bit, so any bit still set marks a
    // parameter left to its default.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit. If a key repeats, the last value wins.
          questionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          answerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"questionId":"q"} leaves mask0 at 0xfffffffe, so bit 1 stays set and the defaults
    // constructor fills answerId.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubmitAnswerRequest(
          questionId = questionId,
          answerId = answerId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SubmitAnswerRequest> = this.constructorRef ?:
          SubmitAnswerRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor's signature
      // requires.
      return localConstructor.newInstance(
          questionId,
          answerId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitAnswerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.name("answerId")
    nullableStringAdapter.toJson(writer, value_.answerId)
    writer.endObject()
  }
}
