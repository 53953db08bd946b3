/*
 * Converts between JSON objects and ShippingMethodContent values with Moshi, treating the code,
 * name, description and badge keys as nullable strings. fromJson keeps a bit mask of which keys it
 * saw, and that mask picks how the object is built. When a key is missing, a constructor is looked
 * up by reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingMethodContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethodContent>() {
  /**
   * selectName returns the position of a key in this list, so the when branches and the mask bits
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "description",
      "badge")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Concurrent first calls may each look up the constructor before one of them stores it, and both
   * find the same one.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingMethodContent>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShippingMethodContent").append(')') }

  override fun fromJson(reader: JsonReader): ShippingMethodContent {
    var code: String? = null
    var name: String? = null
    var description: String? = null
    var badge: String? = null
    // Every bit starts set, and reading a key clears its own bit, from bit 0 for code to bit 3 for
    // badge. A key sent as explicit JSON null still counts as present, and a repeated key
    // overwrites the earlier value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          badge = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits are clear only when all four keys appeared. For example, input with only
    // code and badge leaves the mask at 0xfffffff6, so the else branch runs.
    if (mask == 0xfffffff0.toInt()) {
      return ShippingMethodContent(
        code = code,
        name = name,
        description = description,
        badge = badge
      )
    } else {
      // Kotlin uses the constructor that takes the mask and a marker to apply each parameter's
      // default where the bit is still set. The trailing null fills the marker.
      val localConstructor: Constructor<ShippingMethodContent> = this.constructorRef ?:
          ShippingMethodContent::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          name,
          description,
          badge,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShippingMethodContent?) {
    if (value == null) {
      // A null top-level value is rejected here, so callers that need null output must wrap the
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)

    writer.name("badge")
    nullableStringAdapter.toJson(writer, value.badge)
    writer.endObject()
  }
}
