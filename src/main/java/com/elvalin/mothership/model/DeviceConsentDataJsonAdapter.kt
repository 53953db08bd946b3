/*
 * Converts DeviceConsentData to and from a JSON object with Moshi. fromJson requires optInStatus
 * and reports a JSON null and an absent name as separate errors. It tracks consentMessage and
 * source in a bit mask, so the Kotlin defaults constructor cached in constructorRef can fill
 * whichever is missing. toJson writes all three names in order.
 */
package com.elvalin.mothership.model

import com.elvalin.mothership.model.DeviceConsentData.OptInStatus
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceConsentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceConsentData>() {
  @Volatile
  private var constructorRef: Constructor<DeviceConsentData>? = null

  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "optInStatus",
      "consentMessage",
      "source",
    )

  /**
   * A JSON null read through this adapter yields null, which fromJson turns into an unexpectedNull
   * error.
   */
  private val optInStatusAdapter: JsonAdapter<OptInStatus> =
    moshi.adapter<OptInStatus>(OptInStatus::class.java, emptySet(), "optInStatus")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "consentMessage")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceConsentData)"

  override fun fromJson(reader: JsonReader): DeviceConsentData {
    var optInStatus: OptInStatus? = null
    var consentMessage: String? = null
    var source: String? = null
    // Each cleared bit marks an optional property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // optInStatus has no default, so it clears no bit: bit 0 stays set and the defaults
          // constructor never consults it.
          optInStatus =
            optInStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "optInStatus",
                "optInStatus",
                reader,
              )
        }

        1 -> {
          consentMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties were present, so the primary constructor can be used directly.
    if (mask0 == -7) {
      // -7 is -1 with bits 1 and 2 cleared, meaning both optional names were seen; bit 0 is never
      // cleared.
      return DeviceConsentData(
        optInStatus =
          optInStatus
            ?: throw Util.missingProperty("optInStatus", "optInStatus", reader),
        consentMessage = consentMessage,
        source = source,
      )
    }
    // Otherwise the defaults constructor fills in the missing properties.
    val localConstructor: Constructor<DeviceConsentData> =
      this.constructorRef
        ?: DeviceConsentData::class.java
          .getDeclaredConstructor(
            OptInStatus::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
    // Example: JSON holding only optInStatus leaves the mask at -1, so both optional properties
    // take their null defaults. An absent optInStatus throws missingProperty before anything is
    // constructed.
    return localConstructor.newInstance(
      optInStatus ?: throw Util.missingProperty("optInStatus", "optInStatus", reader),
      consentMessage,
      source,
      mask0,
      null,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: DeviceConsentData?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // optInStatus is written through the enum adapter under its @Json name, the same string held
    // in its value field.
    writer.beginObject()
    writer.name("optInStatus")
    optInStatusAdapter.toJson(writer, value_.optInStatus)
    writer.name("consentMessage")
    nullableStringAdapter.toJson(writer, value_.consentMessage)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
