/*
 * Reads and writes ShippingMethod JSON objects through Moshi. The five string keys go through a
 * nullable String adapter and the cost and totalBasketCost keys through a nullable Amount adapter.
 * fromJson clears one mask bit per key it sees. If every key is present, it calls the primary
 * constructor directly. Otherwise it uses a cached reflective constructor, so defaults fill the
 * missing keys. toJson writes all seven keys in the same order as this list.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethod>() {
  /**
   * Each index in this list matches a when branch and a mask bit, from 0 for id to 6 for
   * totalBasketCost.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name",
      "description", "carrier", "cost", "totalBasketCost")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Both cost fields share this adapter, so an Amount value in either field is read and written
   * the same way.
   */
  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
      emptySet(), "cost")

  @Volatile
  private var constructorRef: Constructor<ShippingMethod>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShippingMethod").append(')') }

  override fun fromJson(reader: JsonReader): ShippingMethod {
    var id: String? = null
    var code: String? = null
    var name: String? = null
    var description: String? = null
    var carrier: String? = null
    var cost: Amount? = null
    var totalBasketCost: Amount? = null
    // Seven keys use bits 0 through 6, so a complete object leaves the mask at 0xffffff80.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          carrier = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          cost = nullableAmountAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          totalBasketCost = nullableAmountAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If cost and totalBasketCost are both absent, bits 5 and 6 stay set and the mask ends at
    // 0xffffffe0. The reflective path then applies the defaults for those two parameters.
    if (mask == 0xffffff80.toInt()) {
      return ShippingMethod(
        id = id,
        code = code,
        name = name,
        description = description,
        carrier = carrier,
        cost = cost,
        totalBasketCost = totalBasketCost
      )
    } else {
      // The lookup lists the seven parameter types in declared order, followed by the mask and the
      // marker type. If a constructor parameter is added or reordered, this list and the
      // newInstance arguments must change with it.
      val localConstructor: Constructor<ShippingMethod> = this.constructorRef ?:
          ShippingMethod::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Amount::class.java,
          Amount::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          code,
          name,
          description,
          carrier,
          cost,
          totalBasketCost,
          mask,
          null
      )
    }
  }

  /**
   * A null property is passed to its nullable adapter rather than skipped, so how nulls appear in
   * the output depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: ShippingMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)

    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value.carrier)

    writer.name("cost")
    nullableAmountAdapter.toJson(writer, value.cost)

    writer.name("totalBasketCost")
    nullableAmountAdapter.toJson(writer, value.totalBasketCost)
    writer.endObject()
  }
}
