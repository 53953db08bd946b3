/*
 * Converts BasketAlert to and from a JSON object with code and message keys, sharing one nullable
 * String adapter between them. A bit mask of keys read decides between the primary constructor,
 * used when both appear, and a reflective constructor that applies defaults to the missing ones.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketAlertJsonAdapter(moshi: Moshi) : JsonAdapter<BasketAlert>() {
  /**
   * code maps to index 0 and message to index 1. Any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Reflective lookup done once and cached. volatile exposes the cached value to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BasketAlert>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BasketAlert)"

  override fun fromJson(reader: JsonReader): BasketAlert {
    var code: String? = null
    var message: String? = null

    // code clears bit 0 and message clears bit 1. A repeated key clears the same bit again, and
    // its later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.shl(1).inv())
        }
      }
    }
    reader.endObject()
    // All fields were present: use the primary constructor instead of the defaults one
    if (mask0 == 0xfffffffc.toInt()) {
      return BasketAlert(code, message)
    } else {
      // Example: {"code":"X"} leaves mask0 = 0xfffffffd. Bit 1 stays set, so message gets its
      // default of null.
      val localConstructor: Constructor<BasketAlert> = this.constructorRef ?:
          BasketAlert::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(code, message, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BasketAlert?) {
    // Writing a null BasketAlert throws unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
