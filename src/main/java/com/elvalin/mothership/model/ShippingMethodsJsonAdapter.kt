/*
 * Maps ShippingMethods to and from a JSON object with a selectedId string and an options array.
 * The array is delegated to whatever adapter Moshi has for a list of ShippingMethod. Like the
 * other model adapters, fromJson tracks the keys it has seen in a mask and falls back to a cached
 * reflective constructor when a key is absent.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShippingMethodsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedId", "options")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "selectedId")

  /**
   * The parameterized List type makes Moshi read and write each array element with its
   * ShippingMethod adapter.
   */
  private val nullableListOfShippingMethodAdapter: JsonAdapter<List<ShippingMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
      emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<ShippingMethods>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShippingMethods").append(')') }

  override fun fromJson(reader: JsonReader): ShippingMethods {
    var selectedId: String? = null
    var options: List<ShippingMethod>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The local options variable shadows the field, so this.options is needed to reach the key
      // list.
      when (reader.selectName(this.options)) {
        0 -> {
          selectedId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          options = nullableListOfShippingMethodAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both parameters of ShippingMethods default to null, so a missing key gives null on either
    // path. For example, {"options": []} leaves the mask at 0xfffffffd, so the reflective
    // constructor runs and selectedId becomes null.
    if (mask == 0xfffffffc.toInt()) {
      return ShippingMethods(
        selectedId = selectedId,
        options = options
      )
    } else {
      val localConstructor: Constructor<ShippingMethods> = this.constructorRef ?:
          ShippingMethods::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup signature must match the two declared parameters, then the mask and the
          // marker, in that order.
          this.constructorRef = it }
      return localConstructor.newInstance(
          selectedId,
          options,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShippingMethods?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedId")
    nullableStringAdapter.toJson(writer, value.selectedId)

    writer.name("options")
    nullableListOfShippingMethodAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
