/*
 * Converts OrderItem to and from JSON with six keys: product, quantity, three price amounts and a
 * nested configuration object. Nested values are handed to adapters obtained from moshi, so their
 * format is decided there. Parsing marks each seen key in a bit mask and picks the plain
 * constructor only when all six appeared. Otherwise a cached reflective constructor fills the
 * missing ones with OrderItem's defaults. Writing always emits the six names in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product",
      "quantityOrdered", "listUnitPrice", "subTotal", "priceExcludingTax", "configuration")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  /**
   * The boxed Integer type lets JSON null come through as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "quantityOrdered")

  /**
   * Shared by listUnitPrice, subTotal and priceExcludingTax.
   */
  private val nullableAmountAdapter: JsonAdapter<Amount?> =
      moshi.adapter(Amount::class.java, emptySet(), "listUnitPrice")

  private val nullableOrderItemConfigurationAdapter: JsonAdapter<OrderItemConfiguration?> =
      moshi.adapter(OrderItemConfiguration::class.java, emptySet(), "configuration")

  @Volatile
  private var constructorRef: Constructor<OrderItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderItem)"

  override fun fromJson(reader: JsonReader): OrderItem {
    reader.beginObject()
    var product: Product? = null
    var quantityOrdered: Int? = null
    var listUnitPrice: Amount? = null
    var subTotal: Amount? = null
    var priceExcludingTax: Amount? = null
    var configuration: OrderItemConfiguration? = null
    // All bits start set, and each key read clears its own bit, from bit 0 for product to bit 5
    // for configuration.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the six are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          quantityOrdered = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }

        2 -> {
          listUnitPrice = nullableAmountAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }

        3 -> {
          subTotal = nullableAmountAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }

        4 -> {
          priceExcludingTax = nullableAmountAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }

        5 -> {
          configuration = nullableOrderItemConfigurationAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Equal to 0xffffffc0 only when bits 0 to 5 are all clear. A payload with just product and
    // quantityOrdered leaves mask 0xfffffffc. That routes to the defaults constructor with bits 2
    // to 5 set for the four absent fields.
    return if (mask == 0xffffffc0.toInt()) {
      OrderItem(
          product = product,
          quantityOrdered = quantityOrdered,
          listUnitPrice = listUnitPrice,
          subTotal = subTotal,
          priceExcludingTax = priceExcludingTax,
          configuration = configuration)
    } else {
      // Parameter types must match OrderItem's defaults constructor exactly: the six fields, an
      // int mask and the marker class. The quantity uses the boxed Integer here too.
      val localConstructor = constructorRef
          ?: OrderItem::class.java.getDeclaredConstructor(Product::class.java,
              Int::class.javaObjectType, Amount::class.java, Amount::class.java, Amount::class.java,
              OrderItemConfiguration::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
              }
      localConstructor.newInstance(
          product,
          quantityOrdered,
          listUnitPrice,
          subTotal,
          priceExcludingTax,
          configuration,
          mask,
          null)
    }
  }

  /**
   * Null is rejected here; a nullable writer needs nullSafe() around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OrderItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.name("quantityOrdered")
    nullableIntAdapter.toJson(writer, value_.quantityOrdered)
    writer.name("listUnitPrice")
    nullableAmountAdapter.toJson(writer, value_.listUnitPrice)
    writer.name("subTotal")
    nullableAmountAdapter.toJson(writer, value_.subTotal)
    writer.name("priceExcludingTax")
    nullableAmountAdapter.toJson(writer, value_.priceExcludingTax)
    writer.name("configuration")
    nullableOrderItemConfigurationAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }
}
