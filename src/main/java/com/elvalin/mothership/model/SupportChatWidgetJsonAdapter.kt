/*
 * Reads and writes SupportChatWidget as a JSON object with no properties. Any keys in the input
 * are skipped, the result is built from constructor defaults, and output is an empty object.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SupportChatWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<SupportChatWidget>() {
  /**
   * With no names to match, selectName returns -1 for every key, so each one goes to the skip
   * branch.
   */
  private val options: Options = Options.of()

  @Volatile
  private var constructorRef: Constructor<SupportChatWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SupportChatWidget)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SupportChatWidget {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return SupportChatWidget()
  }

  override fun toJson(writer: JsonWriter, value_: SupportChatWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The type property is not written, so the output is {} for any instance.
    writer.beginObject()
    writer.endObject()
  }
}
