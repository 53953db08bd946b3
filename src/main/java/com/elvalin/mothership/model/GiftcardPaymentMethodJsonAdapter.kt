/*
 * Reads and writes GiftcardPaymentMethod as a JSON object with no fields of its own. Because
 * options holds no names, selectName returns -1 for every key, so all entries are skipped and the
 * object is built with its defaults, giving paymentProvider GIFTCARDS. toJson writes an empty
 * object {}.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class GiftcardPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<GiftcardPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Volatile
  private var constructorRef: Constructor<GiftcardPaymentMethod>? = null

  /**
   * Capacity 43 is the exact length of "GeneratedJsonAdapter(GiftcardPaymentMethod)".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GiftcardPaymentMethod").append(')') }

  override fun fromJson(reader: JsonReader): GiftcardPaymentMethod {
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
    return GiftcardPaymentMethod(
        )
  }

  override fun toJson(writer: JsonWriter, value_: GiftcardPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
