/*
 * Reads and writes SubscriptionsPrice as a JSON object with keys id, recurring and price, handing
 * each value to a nullable adapter obtained from the shared Moshi instance. fromJson clears one
 * mask bit per known key it finds and skips unknown keys. When every key was seen it calls the
 * plain constructor; otherwise it passes the mask to the cached default-argument constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionsPriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionsPrice>() {
  /**
   * Index order here matches the when branches: 0 is id, 1 is recurring, 2 is price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recurring", "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableRecurringAdapter: JsonAdapter<Recurring?> = moshi.adapter(Recurring::class.java,
      emptySet(), "recurring")

  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
      emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<SubscriptionsPrice>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubscriptionsPrice").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SubscriptionsPrice {
    var id: String? = null
    var recurring: Recurring? = null
    var price: Amount? = null
    // Starts with all bits set; a bit still set tells the default-argument constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          recurring = nullableRecurringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          price = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask with bits 0 to 2 cleared, reached only when all three keys appeared,
    // even with explicit null values.
    if (mask0 == 0xfffffff8.toInt()) {
      return SubscriptionsPrice(
        id = id,
        recurring = recurring,
        price = price
      )
    }
    // Example: JSON with only id leaves mask 0xfffffffe, so recurring and price fall back to their
    // null defaults through this constructor; the lookup is cached in the volatile field.
    val localConstructor = this.constructorRef ?:
        SubscriptionsPrice::class.java.getDeclaredConstructor(String::class.java,
        Recurring::class.java, Amount::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      id,
      recurring,
      price,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionsPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("recurring")
    nullableRecurringAdapter.toJson(writer, value_.recurring)
    writer.name("price")
    nullableAmountAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
