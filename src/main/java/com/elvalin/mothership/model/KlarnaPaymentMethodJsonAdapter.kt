/*
 * Converts KlarnaPaymentMethod to and from a JSON object with Moshi. fromJson reads keys in any
 * order and records in a bit mask which constructor parameters were seen. It then calls the
 * constructor directly, or, when a key was missing, a cached reflective defaults constructor so
 * the Kotlin defaults fill the gaps. toJson writes both fields back through the same per-field
 * adapters.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KlarnaPaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KlarnaPaymentMethod>() {
  /**
   * selectName returns the index into this list: 0 for paymentProvider, 1 for method, and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentProvider", "method")

  private val paymentProviderAdapter: JsonAdapter<PaymentMethod.PaymentProvider> =
      moshi.adapter(PaymentMethod.PaymentProvider::class.java, emptySet(), "paymentProvider")

  private val nullableMethodAdapter: JsonAdapter<KlarnaPaymentMethod.Method?> =
      moshi.adapter(KlarnaPaymentMethod.Method::class.java, emptySet(), "method")

  /**
   * Looked up on first use and then reused; a race between threads can only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KlarnaPaymentMethod>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KlarnaPaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): KlarnaPaymentMethod {
    var paymentProvider: PaymentMethod.PaymentProvider? = null
    var method: KlarnaPaymentMethod.Method? = null
    // Every bit starts set; bit 0 is cleared when paymentProvider is read and bit 1 when method is
    // read, so any bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, while an absent key falls back to the KLARNA
          // default through the defaults constructor.
          paymentProvider = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentProvider",
              "paymentProvider", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          method = nullableMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, e.g.
    // {"paymentProvider":"KLARNA","method":"SLICE_3"}; with only method present the mask is
    // 0xfffffffe and the reflective path runs instead.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return KlarnaPaymentMethod(
        paymentProvider = paymentProvider as PaymentMethod.PaymentProvider,
        method = method
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<KlarnaPaymentMethod> = this.constructorRef ?:
        KlarnaPaymentMethod::class.java.getDeclaredConstructor(PaymentMethod.PaymentProvider::class.java, KlarnaPaymentMethod.Method::class.java,
        Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        paymentProvider,
        method,
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KlarnaPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentProvider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.name("method")
    nullableMethodAdapter.toJson(writer, value_.method)
    writer.endObject()
  }
}
