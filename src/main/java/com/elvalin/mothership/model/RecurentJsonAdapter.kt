/*
 * Converts Recurent values to and from a JSON object with the keys "interval" and
 * "interval_count", handing each value to a nullable adapter obtained from Moshi. Reading fills
 * local variables and tracks in a bit mask which keys appeared. If both keys appeared, the object
 * is built directly; otherwise it is built through a cached reflective constructor that also
 * receives the mask. Writing always emits both keys in a fixed order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecurentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Recurent>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("interval", "interval_count")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "interval")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "intervalCount")

  @Volatile
  private var constructorRef: Constructor<Recurent>? = null

  override fun toString(): String = StringUtils2.buildWithCapacity(30, "GeneratedJsonAdapter(Recurent)", "toString(...)")

  override fun fromJson(reader: JsonReader): Recurent {
    var interval: String? = null
    var intervalCount: Int? = null
    // All bits start set, and each key read clears its own bit, so a key given as JSON null still
    // counts as present.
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
          intervalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were read. For example, an
    // object with only "interval" leaves -2 and takes the reflective path.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Recurent(
          interval = interval,
          intervalCount = intervalCount
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Recurent> = this.constructorRef ?:
          Recurent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
           Int::class.javaPrimitiveType, jsonutil.ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The first object with a missing key stores the looked-up constructor here, and later
          // calls reuse it.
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

  override fun toJson(writer: JsonWriter, value_: Recurent?) {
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
