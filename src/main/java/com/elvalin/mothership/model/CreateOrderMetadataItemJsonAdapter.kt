/*
 * Converts one metadata key and value pair between JSON and CreateOrderMetadataItem. fromJson
 * records which names appeared in a bit mask. It uses the plain constructor when both appeared and
 * a reflected defaults constructor otherwise. toJson writes both names in order through one shared
 * nullable string adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOrderMetadataItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateOrderMetadataItem>() {
  @Volatile
  private var constructorRef: Constructor<CreateOrderMetadataItem>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderMetadataItem)"

  override fun fromJson(reader: JsonReader): CreateOrderMetadataItem {
    var key: String? = null
    var value: String? = null
    // One cleared bit per property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both values came from JSON: -1 and not 1 and not 2 gives -4. If only
    // key appeared, mask0 is -2, and its set bit of value 2 tells the defaults constructor to use
    // value's default.
    if (mask0 == -4) {
      return CreateOrderMetadataItem(
          key = key,
          value = value
      )
    }
    // Some properties were absent: use the synthetic defaults constructor
    val localConstructor: Constructor<CreateOrderMetadataItem> = this.constructorRef
        ?: CreateOrderMetadataItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that the synthetic constructor requires.
    return localConstructor.newInstance(key, value, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderMetadataItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
