/*
 * Converts AfterpayPaymentMethod to and from JSON objects that carry only the minAmount and
 * maxAmount keys, both through one nullable Amount adapter from the given Moshi. Reading records
 * the keys it sees in a bit mask. When both keys appear it calls the primary constructor;
 * otherwise it calls a defaults-aware constructor found by reflection and cached. Writing emits
 * both keys in that order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AfterpayPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<AfterpayPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "maxAmount")

  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, emptySet(),
      "minAmount")

  @Volatile
  private var constructorRef: Constructor<AfterpayPaymentMethod>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AfterpayPaymentMethod)"

  override fun fromJson(reader: JsonReader): AfterpayPaymentMethod {
    reader.beginObject()
    var minAmount: Amount? = null
    var maxAmount: Amount? = null
    // Starts all ones. Reading minAmount clears bit 1 and reading maxAmount clears bit 2, while
    // bit 0, the provider parameter, is never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          minAmount = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        1 -> {
          maxAmount = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -7. With only minAmount read the mask is -3, so the else
    // branch defaults maxAmount.
    return if (mask0 == -7) {
      // Every JSON property was present; call the constructor directly.
      AfterpayPaymentMethod(
        minAmount = minAmount,
        maxAmount = maxAmount

      )
    } else {
      val localConstructor: Constructor<AfterpayPaymentMethod> = this.constructorRef ?:
          AfterpayPaymentMethod::class.java.getDeclaredConstructor(
          PaymentMethod.PaymentProvider::class.java,
          Amount::class.java, Amount::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The leading null is replaced by the provider's default because bit 0 is still set.
      localConstructor.newInstance(
          null,
          minAmount,
          maxAmount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AfterpayPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("minAmount")
    this.nullableAmountAdapter.toJson(writer, value_.minAmount)
    writer.name("maxAmount")
    this.nullableAmountAdapter.toJson(writer, value_.maxAmount)
    writer.endObject()
  }
}
