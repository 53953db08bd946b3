/*
 * Reads and writes PricePerQuantity JSON objects with Moshi. A two-bit mask records which
 * properties were present. If either is missing, the adapter reaches the defaults constructor by
 * reflection and caches it for later calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PricePerQuantityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PricePerQuantity>() {
  @Volatile
  private var constructorRef: Constructor<PricePerQuantity>? = null

  /**
   * Index 0 maps to quantity and bit 0; index 1 maps to price and bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "price")

  private val nullableFillAdapter: JsonAdapter<Fill?> = moshi.adapter(Fill::class.java, emptySet(),
      "quantity")

  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
      emptySet(), "price")

  /**
   * 38 is 21 prefix characters, 16 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PricePerQuantity").append(')') }

  public override fun fromJson(reader: JsonReader): PricePerQuantity {
    var quantity: Fill? = null
    var price: Amount? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to the constructor default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quantity = nullableFillAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          price = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. A body holding only "price" leaves
    // 0xfffffffe, so the reflective path runs and quantity gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return PricePerQuantity(
          quantity = quantity,
          price = price
      )
    } else {
      // The signature is Fill, Amount, a primitive int mask and then the marker type. It must
      // match PricePerQuantity's declared constructor, or the lookup throws.
      val localConstructor: Constructor<PricePerQuantity> = this.constructorRef ?:
          PricePerQuantity::class.java.getDeclaredConstructor(Fill::class.java, Amount::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          quantity,
          price,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PricePerQuantity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    nullableFillAdapter.toJson(writer, value_.quantity)

    writer.name("price")
    nullableAmountAdapter.toJson(writer, value_.price)

    writer.endObject()
  }
}
