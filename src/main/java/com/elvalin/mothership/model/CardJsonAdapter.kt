/*
 * Reads and writes Card as a JSON object with eight named properties: six nullable strings plus
 * the Type and Funding enums, each handled by an adapter from the given Moshi instance. fromJson
 * matches keys by their position in options, stores each value and clears the matching bit of
 * mask0. Afterwards it calls the plain constructor when all eight keys were seen, and otherwise
 * the cached default-argument constructor, so that absent keys take Card's declared defaults.
 * toJson writes every property in the same fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Card>() {
  /**
   * A key's index here is also its branch number in fromJson and its bit in mask0.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "method",
      "type",
      "funding",
      "holderName",
      "lastFourDigits",
      "expiryMonth",
      "expiryYear",
    )

  /**
   * Reused for all six string properties: id, method, holderName, lastFourDigits, expiryMonth and
   * expiryYear.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "id",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableTypeAdapter: JsonAdapter<Card.Type?> =
    moshi.adapter(
      Card.Type::class.java,
      emptySet(),
      "type",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableFundingAdapter: JsonAdapter<Card.Funding?> =
    moshi.adapter(
      Card.Funding::class.java,
      emptySet(),
      "funding",
    )

  @Volatile
  private var constructorRef: Constructor<Card>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Card)"

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Card {
    var id: String? = null
    var method: String? = null
    var type: Card.Type? = null
    var funding: Card.Funding? = null
    var holderName: String? = null
    var lastFourDigits: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    // All bits start set. Reading the key at index i clears bit i, even when its value is null, so
    // only absent keys fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        1 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffb.toInt())
        }
        3 -> {
          funding = nullableFundingAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffff7.toInt())
        }
        4 -> {
          holderName = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffef.toInt())
        }
        5 -> {
          lastFourDigits = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffdf.toInt())
        }
        6 -> {
          expiryMonth = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffbf.toInt())
        }
        7 -> {
          expiryYear = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffff7f.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared. Example: JSON with only id and
    // lastFourDigits clears bits 0 and 5, leaving 0xffffffde, so the other six parameters take
    // their defaults through the reflective path.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Card(
        id,
        method,
        type,
        funding,
        holderName,
        lastFourDigits,
        expiryMonth,
        expiryYear,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Card> =
        this.constructorRef ?: Card::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Card.Type::class.java,
          Card.Funding::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The argument order must follow the declared constructor above: the eight values, then
      // mask0, then null for the marker.
      return localConstructor.newInstance(
        id,
        method,
        type,
        funding,
        holderName,
        lastFourDigits,
        expiryMonth,
        expiryYear,
        mask0,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: Card?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters as well. Whether they are emitted depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("funding")
    nullableFundingAdapter.toJson(writer, value_.funding)
    writer.name("holderName")
    nullableStringAdapter.toJson(writer, value_.holderName)
    writer.name("lastFourDigits")
    nullableStringAdapter.toJson(writer, value_.lastFourDigits)
    writer.name("expiryMonth")
    nullableStringAdapter.toJson(writer, value_.expiryMonth)
    writer.name("expiryYear")
    nullableStringAdapter.toJson(writer, value_.expiryYear)
    writer.endObject()
  }
}
