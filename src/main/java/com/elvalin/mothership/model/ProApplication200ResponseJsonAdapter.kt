/*
 * Reads and writes ProApplication200Response JSON with Moshi. A one-bit mask records whether
 * ticketId appeared and chooses between the direct constructor and a cached reflective defaults
 * constructor.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProApplication200ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProApplication200Response>() {
  @Volatile
  private var constructorRef: Constructor<ProApplication200Response>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("ticketId")

  /**
   * Uses the boxed Integer type so that a JSON null can be read into the nullable property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ticketId")

  /**
   * 47 is 21 prefix characters, 25 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProApplication200Response").append(')') }

  public override fun fromJson(reader: JsonReader): ProApplication200Response {
    var ticketId: Int? = null
    // A cleared bit marks a property read from JSON; a set bit falls back to the constructor default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ticketId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe has only bit 0 cleared, meaning ticketId was seen, even if its value was null. An
    // empty object {} keeps the mask at -1 and goes through the reflective constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ProApplication200Response(
          ticketId = ticketId
      )
    } else {
      // ticketId is passed as a boxed Integer so it can be null, while the mask is a primitive
      // int.
      val localConstructor: Constructor<ProApplication200Response> = this.constructorRef ?:
          ProApplication200Response::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          ticketId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProApplication200Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketId")
    nullableIntAdapter.toJson(writer, value_.ticketId)

    writer.endObject()
  }
}
