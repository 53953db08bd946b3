/*
 * Reads and writes Recurring as a JSON object keyed "interval" and "interval_count"; the option
 * indexes 0 and 1 follow that key order and pick which local to fill. Unknown keys are skipped
 * together with their values. After the object ends, a mask of unread keys decides between the
 * plain constructor and a reflectively found one. That constructor's extra int and marker
 * parameters let it fall back to the property defaults.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecurringJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Recurring>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("interval", "interval_count")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "interval")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "intervalCount")

  /**
   * Shared across calls, so concurrent first uses may each look the same constructor up before one
   * of their writes wins.
   */
  @Volatile
  private var constructorRef: Constructor<Recurring>? = null

  override fun toString(): String = StringUtils2.buildWithCapacity(31, "GeneratedJsonAdapter(Recurring)", "toString(...)")

  override fun fromJson(reader: JsonReader): Recurring {
    var interval: String? = null
    var intervalCount: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // A repeated key overwrites the earlier value and clears the same bit again, so the mask
          // is unaffected.
          intervalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    // Missing keys keep their bits set; for example, only "interval_count" gives 0xFFFFFFFE. Any
    // value other than 0xFFFFFFFC passes those bits on, so the default of null is used for the
    // absent property.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Recurring(
          interval = interval,
          intervalCount = intervalCount
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Recurring> = this.constructorRef ?:
          Recurring::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
           Int::class.javaPrimitiveType, jsonutil.ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          interval,
          intervalCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Recurring?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("interval")
    nullableStringAdapter.toJson(writer, value_.interval)

    writer.name("interval_count")
    nullableIntAdapter.toJson(writer, value_.intervalCount)

    writer.endObject()
  }
}
