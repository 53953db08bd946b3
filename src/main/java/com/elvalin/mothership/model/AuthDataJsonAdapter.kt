/*
 * Converts AuthData to and from a JSON object with username and password keys, using one nullable
 * String adapter from Moshi for both. A bit mask tracks which keys were read. The primary
 * constructor is used when both keys were read; otherwise a reflective defaults constructor fills
 * the missing ones.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthData>() {
  /**
   * selectName returns 0 for username, 1 for password and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

  /**
   * Shared by both fields, because both are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "username")

  /**
   * Cached after the first reflective lookup. volatile publishes it across threads.
   */
  @Volatile
  private var constructorRef: Constructor<AuthData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AuthData)"

  override fun fromJson(reader: JsonReader): AuthData {
    var username: String? = null
    var password: String? = null

    // Bit 0 is cleared by username and bit 1 by password. A JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.shl(1).inv())
        }
      }
    }
    reader.endObject()
    // All fields were present: use the primary constructor instead of the defaults one
    if (mask0 == 0xfffffffc.toInt()) {
      return AuthData(username, password)
    } else {
      // Example: input with only password gives mask0 = 0xfffffffe. Bit 0 stays set, so username
      // takes its default of null.
      val localConstructor: Constructor<AuthData> = this.constructorRef ?:
          AuthData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(username, password, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthData?) {
    // Null AuthData is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
