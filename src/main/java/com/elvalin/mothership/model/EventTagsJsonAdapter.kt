/*
 * Reads and writes EventTags as a JSON object with a single nullable revenue key, using Moshi's
 * Int adapter. Reading loops until the object has no more names. It then returns through the plain
 * constructor if revenue was seen, or through a cached defaults constructor if it was not. Writing
 * passes the revenue key to the writer every time.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTagsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventTags>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "revenue",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "revenue")

  @Volatile
  private var constructorRef: Constructor<EventTags>? = null

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("EventTags")
    append(')')
  }

  override fun fromJson(reader: JsonReader): EventTags {
    // Each cleared bit marks a property that was present in the JSON
    var i = -1
    reader.beginObject()
    var revenue: Int? = null

    // The loop exits only by return: once hasNext is false, the code below ends the object and
    // builds the result.
    while (true) {
      if (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
            continue
          }
          0 -> {
            revenue = nullableIntAdapter.fromJson(reader)
            i = i and -2
            continue
          }
          else -> continue
        }
      }

      reader.endObject()
      // -2 is -1 with bit 0 cleared, so revenue appeared, possibly as null, and the value read is
      // used as is.
      if (i == -2) {
        return EventTags(revenue)
      }

      // Missing properties: use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<EventTags>? = this.constructorRef
      val adapter = localConstructor ?: EventTags::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }

      // Here i is still -1, so the bit for revenue is set and its declared default applies.
      return adapter.newInstance(revenue, i, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventTags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("revenue")
      nullableIntAdapter.toJson(writer, value_.revenue)
      writer.endObject()
      return
    }
  }
}
