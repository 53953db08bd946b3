/*
 * Converts Franchise to and from JSON objects for Moshi. Delegate adapters are fetched once in the
 * constructor, one per property type, and both directions share them. fromJson matches keys
 * against a fixed option list and gathers values in locals before building the object. toJson
 * writes all seven keys in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FranchiseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Franchise>() {
  /**
   * selectName returns the position in this list, so its order must match the branches in
   * fromJson, or values land in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "name",
      "shortName",
      "activeFrom",
      "activeUntil",
      "orderConfirmationPageImage",
      "orderConfirmationEmailImage")

  /**
   * Also reused for name and shortName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<java.time.OffsetDateTime?> =
      moshi.adapter(java.time.OffsetDateTime::class.java, emptySet(), "activeFrom")

  private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java,
      emptySet(), "orderConfirmationPageImage")

  override fun toString(): String = "GeneratedJsonAdapter(Franchise)"

  override fun fromJson(reader: JsonReader): Franchise {
    var code: String? = null
    var name: String? = null
    var shortName: String? = null
    var activeFrom: java.time.OffsetDateTime? = null
    var activeUntil: java.time.OffsetDateTime? = null
    var orderConfirmationPageImage: Picture? = null
    var orderConfirmationEmailImage: Picture? = null
    reader.beginObject()
    // Absent keys leave their property null, and a repeated key overwrites the earlier value. For
    // {"name":"A","extra":1}, selectName gives 1 then -1, so only name is set.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> shortName = nullableStringAdapter.fromJson(reader)
        3 -> activeFrom = nullableOffsetDateTimeAdapter.fromJson(reader)
        4 -> activeUntil = nullableOffsetDateTimeAdapter.fromJson(reader)
        5 -> orderConfirmationPageImage = nullablePictureAdapter.fromJson(reader)
        6 -> orderConfirmationEmailImage = nullablePictureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown value whole, nested objects included, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Franchise(
        code = code,
        name = name,
        shortName = shortName,
        activeFrom = activeFrom,
        activeUntil = activeUntil,
        orderConfirmationPageImage = orderConfirmationPageImage,
        orderConfirmationEmailImage = orderConfirmationEmailImage
    )
  }

  override fun toJson(writer: JsonWriter, value_: Franchise?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named here; the writer's serializeNulls setting decides whether
    // they reach the output.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("activeFrom")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.activeFrom)
    writer.name("activeUntil")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.activeUntil)
    writer.name("orderConfirmationPageImage")
    nullablePictureAdapter.toJson(writer, value_.orderConfirmationPageImage)
    writer.name("orderConfirmationEmailImage")
    nullablePictureAdapter.toJson(writer, value_.orderConfirmationEmailImage)
    writer.endObject()
  }
}
