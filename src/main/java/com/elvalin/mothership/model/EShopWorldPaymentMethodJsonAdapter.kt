/*
 * Reads and writes EShopWorldPaymentMethod as a JSON object with no properties. fromJson consumes
 * and discards every member of the incoming object, then builds the class from its defaults, while
 * toJson emits an empty object.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EShopWorldPaymentMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EShopWorldPaymentMethod>() {
  /**
   * Empty, so selectName returns -1 for every key and each member is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Volatile
  private var constructorRef: Constructor<EShopWorldPaymentMethod>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EShopWorldPaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): EShopWorldPaymentMethod {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no arguments, paymentProvider takes its ESHOPWORLD default.
    return EShopWorldPaymentMethod(
    )
  }

  override fun toJson(writer: JsonWriter, value_: EShopWorldPaymentMethod?) {
    if (value_ == null) {
      // A null value is rejected here, so writing null needs the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
