/*
 * Reads and writes Consent JSON for Moshi. fromJson walks the object once, matching keys by their
 * index in options and clearing one mask bit for each key it sees. The mask then picks either the
 * plain constructor or a cached reflective constructor that fills in defaults for absent keys.
 * toJson writes all three keys in fixed order, each through its nullable adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Consent>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches and mask bits 1,
   * 2 and 4 follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method",
      "message",
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<Consent>? = null

  public override fun fromJson(reader: JsonReader): Consent {
    var method: String? = null
    var message: String? = null
    var status: Boolean? = null
    // Starts with all bits set, and each key seen clears its bit; a key that appears twice keeps
    // its later value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With only status present, the mask is 0xfffffffb, and with method and message present, it is
    // 0xfffffffc; either case takes the else branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      // Every field was present, so the plain constructor is enough.
      Consent(
        method = method,
        message = message,
        status = status
      )
    } else {
      // The constructor is found by reflection once and cached in the volatile field; the set bits
      // in mask0 tell it which parameters take their null default, and the trailing null fills the
      // marker parameter.
      val constructorRef = this.constructorRef ?:
          Consent::class.java.getDeclaredConstructor(
        kotlin.String::class.java,
        kotlin.String::class.java,
        Boolean::class.javaObjectType,
        kotlin.Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
        method, message, status,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Consent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)

    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Consent").append(')') }
}
