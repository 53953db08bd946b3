/*
 * Converts OrderPaymentMethod to and from JSON objects keyed displayName, amount and paymentType,
 * passing each value through Moshi's nullable String adapter. Reading walks the object's keys,
 * stores each match and clears one bit in a mask. It then builds the object with the plain
 * constructor, or with the data class's synthetic defaults constructor when a key was absent; that
 * constructor is found once by reflection and cached. Writing always emits all three keys,
 * including null ones.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderPaymentMethodJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<OrderPaymentMethod>() {
  /**
   * The order of these keys fixes the indexes selectName returns: 0 for displayName, 1 for amount,
   * 2 for paymentType.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("displayName", "amount", "paymentType")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "displayName")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<OrderPaymentMethod>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("OrderPaymentMethod")
      append(')')
  }

  override fun fromJson(reader: JsonReader): OrderPaymentMethod {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    // All bits start set, and bit n is cleared when key n is read. A bit still set later tells the
    // synthetic constructor to use that parameter's default. A repeated key overwrites its result
    // and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    @Suppress("LABEL_NAME_CLASH")
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // displayName
          result0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // amount
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // paymentType
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, the mask is 0xfffffff8. If only amount appears, it stays
    // 0xfffffffd, so the set bits 0 and 2 select the defaults for displayName and paymentType.
    if (mask0 == 0xfffffff8.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return OrderPaymentMethod(
            result0,
            result1,
            result2
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST") localConstructor = OrderPaymentMethod::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also {
                    constructorRef = it
                }
        }
        // Call the synthetic constructor with positional arguments.
        return localConstructor.newInstance(
            result0,
            result1,
            result2,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderPaymentMethod?) {
    if (value_ == null) {
      // A null top-level value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)

    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)

    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)

    writer.endObject()
  }
}
