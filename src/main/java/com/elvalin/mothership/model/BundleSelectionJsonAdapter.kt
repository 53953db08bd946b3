/*
 * Converts a BundleSelection to and from a JSON object with three required fields using Moshi.
 * fromJson walks the object's names, matches each one against options by position, and hands the
 * value to the adapter for its type. toJson writes the same three names in fixed order through
 * those same adapters. Reading fails on an explicit JSON null for any field. Once the object
 * closes, it also fails on any field that never appeared.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class BundleSelectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleSelection>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is bundleSku, 1 is quantity, 2 is
   * selections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bundleSku", "quantity",
      "selections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "bundleSku")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "quantity")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "selections")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BundleSelection").append(')') }

  public override fun fromJson(reader: JsonReader): BundleSelection {
    var bundleSku: String? = null
    var quantity: Int? = null
    var selections: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present but null value throws at once, so no null ever reaches the constructor. A
        // repeated name simply overwrites the earlier value.
        0 -> bundleSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bundleSku",
            "bundleSku", reader)
        1 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity",
            reader)
        2 -> selections = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("selections",
            "selections", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing fields are only detected here, after the whole object has been consumed.
    return BundleSelection(
      bundleSku = bundleSku ?: throw missingProperty("bundleSku", "bundleSku", reader),
      quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
      selections = selections ?: throw missingProperty("selections", "selections", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BundleSelection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bundleSku")
    stringAdapter.toJson(writer, value_.bundleSku)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("selections")
    listOfStringAdapter.toJson(writer, value_.selections)
    writer.endObject()
  }
}
