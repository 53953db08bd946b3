/*
 * Reads and writes AgentLoginRequest as a JSON object with a single authCode key, using the
 * nullable String adapter from the given Moshi, and skips unknown keys. A bit mask records whether
 * authCode appeared. That choice decides between the primary constructor and a cached reflective
 * constructor that applies the declared default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AgentLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgentLoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "authCode")

  @Volatile
  private var constructorRef: Constructor<AgentLoginRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AgentLoginRequest)"

  override fun fromJson(reader: JsonReader): AgentLoginRequest {
    reader.beginObject()
    var authCode: String? = null
    // Bit 0 stands for authCode and stays set when the key is absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          authCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // 1.inv() is -2, which is reached whenever authCode was read, even as an explicit JSON null.
    return if (mask0 == 1.inv()) {
      // Every JSON property was present; call the constructor directly.
      AgentLoginRequest(
        authCode = authCode

      )
    } else {
      // The parameter types must match the synthetic defaults constructor: the property, the Int
      // mask, then the marker.
      val localConstructor: Constructor<AgentLoginRequest> = this.constructorRef ?:
          AgentLoginRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask -1 the constructor ignores the null passed here and uses authCode's default.
      localConstructor.newInstance(
          authCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgentLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("authCode")
    this.nullableStringAdapter.toJson(writer, value_.authCode)
    writer.endObject()
  }
}
