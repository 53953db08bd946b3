/*
 * Maps Giftcard to and from a JSON object with nullable "id" and "code" strings and a nullable
 * "value" Amount, with one string adapter shared by both strings. fromJson tracks which keys
 * appeared in a bit mask. It then calls the three-argument constructor, or else the cached
 * defaults constructor so that missing keys take the class defaults. toJson writes all three keys
 * every time.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GiftcardJsonAdapter(moshi: Moshi) : JsonAdapter<Giftcard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<Giftcard>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Giftcard").append(')') }

  override fun fromJson(reader: JsonReader): Giftcard {
    var id: String? = null
    var code: String? = null
    var value: Amount? = null
    // Bits 0, 1 and 2 stand for id, code and value, and each read clears its bit; a repeated key
    // overwrites the earlier value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so this holds only when all three keys
    // were read. Example: {"id":"a","value":{}} leaves mask 0xfffffffa with bit 1 still set, so
    // the reflective path gives code its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Giftcard(
          id,
          code,
          value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // A race between threads can only repeat this lookup, and each thread gets the same
      // constructor.
      if (localConstructor == null) {
        localConstructor = Giftcard::class.java.getDeclaredConstructor(String::class.java, String::class.java, Amount::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          id,
          code,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Giftcard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("value")
    nullableAmountAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
