/*
 * Converts DeliveryDetails to and from a JSON object with Moshi, delegating each property to an
 * Address, String or Amount adapter fetched once from the Moshi instance. fromJson records in a
 * bit mask which of the eight names it saw. It then builds the object directly if all were seen,
 * or through the Kotlin defaults constructor cached in constructorRef if any were missing. toJson
 * writes all eight names in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDetails>() {
  /**
   * Holds the defaults constructor once it has been looked up reflectively. Concurrent first calls
   * may each look it up, and whichever is stored last is reused.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryDetails>? = null

  /**
   * The order here matches the when in fromJson: selectName returns 0 for deliveryAddress through
   * 7 for deliveryCharge, and -1 for any other name.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "deliveryAddress",
      "deliveryMethod",
      "deliveryProvider",
      "deliveryProviderCode",
      "deliveryTrackingNumber",
      "deliveryStatusCode",
      "shipDate",
      "deliveryCharge",
    )

  private val nullableAddressAdapter: JsonAdapter<Address?> =
    moshi.adapter<Address?>(Address::class.java, emptySet(), "deliveryAddress")

  /**
   * One String adapter serves all five String properties, deliveryMethod through shipDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "deliveryMethod")

  private val nullableAmountAdapter: JsonAdapter<Amount?> =
    moshi.adapter<Amount?>(Amount::class.java, emptySet(), "deliveryCharge")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryDetails)"

  override fun fromJson(reader: JsonReader): DeliveryDetails {
    var deliveryAddress: Address? = null
    var deliveryMethod: String? = null
    var deliveryProvider: String? = null
    var deliveryProviderCode: String? = null
    var deliveryTrackingNumber: String? = null
    var deliveryStatusCode: String? = null
    var shipDate: String? = null
    var deliveryCharge: Amount? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name is repeated in the JSON, its later value wins and its bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          deliveryAddress = nullableAddressAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit. The outcome is the same either way,
          // because every default is also null.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          deliveryMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          deliveryProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          deliveryProviderCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          deliveryTrackingNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deliveryStatusCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          shipDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          deliveryCharge = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present, so the primary constructor can be used directly.
    if (mask0 == -256) {
      // -256 is -1 with its low eight bits cleared, which happens only when all eight names were
      // seen.
      return DeliveryDetails(
        deliveryAddress = deliveryAddress,
        deliveryMethod = deliveryMethod,
        deliveryProvider = deliveryProvider,
        deliveryProviderCode = deliveryProviderCode,
        deliveryTrackingNumber = deliveryTrackingNumber,
        deliveryStatusCode = deliveryStatusCode,
        shipDate = shipDate,
        deliveryCharge = deliveryCharge,
      )
    }
    // Otherwise the defaults constructor fills in the missing properties.
    val localConstructor: Constructor<DeliveryDetails> =
      this.constructorRef
        ?: DeliveryDetails::class.java
          .getDeclaredConstructor(
            Address::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Amount::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
    // The extra Int is the mask, and each set bit makes that property take its default. Example:
    // if only shipDate is missing, the mask is -256 or 0x40, which is -192, so shipDate gets null.
    return localConstructor.newInstance(
      deliveryAddress,
      deliveryMethod,
      deliveryProvider,
      deliveryProviderCode,
      deliveryTrackingNumber,
      deliveryStatusCode,
      shipDate,
      deliveryCharge,
      mask0,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: DeliveryDetails?,
  ) {
    // Null is rejected rather than written, so callers that may hold null must use a nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether a null pair actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("deliveryAddress")
    nullableAddressAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("deliveryMethod")
    nullableStringAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("deliveryProvider")
    nullableStringAdapter.toJson(writer, value_.deliveryProvider)
    writer.name("deliveryProviderCode")
    nullableStringAdapter.toJson(writer, value_.deliveryProviderCode)
    writer.name("deliveryTrackingNumber")
    nullableStringAdapter.toJson(writer, value_.deliveryTrackingNumber)
    writer.name("deliveryStatusCode")
    nullableStringAdapter.toJson(writer, value_.deliveryStatusCode)
    writer.name("shipDate")
    nullableStringAdapter.toJson(writer, value_.shipDate)
    writer.name("deliveryCharge")
    nullableAmountAdapter.toJson(writer, value_.deliveryCharge)
    writer.endObject()
  }
}
