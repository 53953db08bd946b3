/*
 * Converts GetUnifiedResults1200Response to and from JSON objects for Moshi. Delegate adapters are
 * built once in the constructor, including two parameterized list adapters. fromJson reuses them
 * and collects matched keys into locals before constructing the response. toJson reuses them to
 * write all six keys in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetUnifiedResults1200ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUnifiedResults1200Response>() {
  /**
   * Each entry's index in this list equals the selectName result handled in fromJson, so the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results",
      "shades",
      "contentViewId",
      "product",
      "preference",
      "errorText")

  /**
   * Types.newParameterizedType builds the runtime type List<Any> so that Moshi can find a list
   * adapter. Elements then decode through Moshi's handling of Any, as maps, lists, strings,
   * doubles, booleans or nulls.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = run {
      val type = Types.newParameterizedType(List::class.java, Any::class.java)
      moshi.adapter(type, emptySet(), "results")
  }

  private val nullableListOfShadePreferenceAdapter: JsonAdapter<List<ShadePreference>?> = run {
      val type = Types.newParameterizedType(List::class.java, ShadePreference::class.java)
      moshi.adapter(type, emptySet(), "shades")
  }

  /**
   * Shared by contentViewId, preference and errorText.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentViewId")

  private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  override fun toString(): String = "GeneratedJsonAdapter(GetUnifiedResults1200Response)"

  override fun fromJson(reader: JsonReader): GetUnifiedResults1200Response {
    var results: List<Any>? = null
    var shades: List<ShadePreference>? = null
    var contentViewId: String? = null
    var product: Product? = null
    var preference: String? = null
    var errorText: String? = null
    reader.beginObject()
    // Absent keys stay null, and repeated keys keep the last value. For example,
    // {"errorText":"x","foo":[1]} yields 5 then -1, so only errorText is set and the array is
    // skipped whole.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = nullableListOfAnyAdapter.fromJson(reader)
        1 -> shades = nullableListOfShadePreferenceAdapter.fromJson(reader)
        2 -> contentViewId = nullableStringAdapter.fromJson(reader)
        3 -> product = nullableProductAdapter.fromJson(reader)
        4 -> preference = nullableStringAdapter.fromJson(reader)
        5 -> errorText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetUnifiedResults1200Response(
        results = results,
        shades = shades,
        contentViewId = contentViewId,
        product = product,
        preference = preference,
        errorText = errorText
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetUnifiedResults1200Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named here; the writer's serializeNulls setting decides whether
    // they appear in the output.
    writer.beginObject()
    writer.name("results")
    nullableListOfAnyAdapter.toJson(writer, value_.results)
    writer.name("shades")
    nullableListOfShadePreferenceAdapter.toJson(writer, value_.shades)
    writer.name("contentViewId")
    nullableStringAdapter.toJson(writer, value_.contentViewId)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("preference")
    nullableStringAdapter.toJson(writer, value_.preference)
    writer.name("errorText")
    nullableStringAdapter.toJson(writer, value_.errorText)
    writer.endObject()
  }
}
