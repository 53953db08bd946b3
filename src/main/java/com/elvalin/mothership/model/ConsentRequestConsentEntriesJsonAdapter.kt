/*
 * Converts ConsentRequestConsentEntries to and from JSON for Moshi. fromJson reads the object
 * once, routes each known key by its index in options to one shared DeviceConsentData adapter,
 * skips unknown keys, and clears one mask bit for each key it sees. The mask then chooses between
 * the plain constructor and a cached reflective constructor that applies defaults for missing
 * keys. toJson writes the four keys in the same order as options, using the JSON names EMAIL and
 * SMS rather than the property names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentRequestConsentEntriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentRequestConsentEntries>() {
  /**
   * selectName returns 0 to 3 by position here, so this order must match the when branches and the
   * mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PUSH_NOTIFICATIONS",
      "ANALYTICS_TRACKING", "EMAIL", "SMS")

  /**
   * One adapter is reused for all four keys, since each holds a DeviceConsentData; the field name
   * passed here is only the first key's.
   */
  private val nullableDeviceConsentDataAdapter: JsonAdapter<DeviceConsentData?> =
      moshi.adapter(DeviceConsentData::class.java, emptySet(), "PUSH_NOTIFICATIONS")

  @Volatile
  private var constructorRef: Constructor<ConsentRequestConsentEntries>? = null

  public override fun fromJson(reader: JsonReader): ConsentRequestConsentEntries {
    var PUSH_NOTIFICATIONS: DeviceConsentData? = null
    var ANALYTICS_TRACKING: DeviceConsentData? = null
    var email: DeviceConsentData? = null
    var sms: DeviceConsentData? = null
    // Starts with all 32 bits set; if a key appears twice, its bit is cleared again and the later
    // value wins.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          PUSH_NOTIFICATIONS = nullableDeviceConsentDataAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          ANALYTICS_TRACKING = nullableDeviceConsentDataAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          email = nullableDeviceConsentDataAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sms = nullableDeviceConsentDataAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffff0 means the four low bits are clear, so every key was present.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Every field was present, so the plain constructor is enough.
      ConsentRequestConsentEntries(
        PUSH_NOTIFICATIONS = PUSH_NOTIFICATIONS,
        ANALYTICS_TRACKING = ANALYTICS_TRACKING,
        email = email,
        sms = sms
      )
    } else {
      // A missing key leaves its bit set, so this constructor gives it null. Only
      // ANALYTICS_TRACKING present gives 0xfffffffd (with EMAIL and SMS present: 0xfffffff1).
      val constructorRef = this.constructorRef ?:
          ConsentRequestConsentEntries::class.java.getDeclaredConstructor(
        com.elvalin.mothership.model.DeviceConsentData::class.java,
        com.elvalin.mothership.model.DeviceConsentData::class.java,
        com.elvalin.mothership.model.DeviceConsentData::class.java,
        com.elvalin.mothership.model.DeviceConsentData::class.java,
        kotlin.Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only serves to give this constructor a
      // distinct signature.
      constructorRef.newInstance(
        PUSH_NOTIFICATIONS, ANALYTICS_TRACKING, email, sms,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConsentRequestConsentEntries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PUSH_NOTIFICATIONS")
    nullableDeviceConsentDataAdapter.toJson(writer, value_.PUSH_NOTIFICATIONS)

    writer.name("ANALYTICS_TRACKING")
    nullableDeviceConsentDataAdapter.toJson(writer, value_.ANALYTICS_TRACKING)
    writer.name("EMAIL")
    nullableDeviceConsentDataAdapter.toJson(writer, value_.email)
    writer.name("SMS")
    nullableDeviceConsentDataAdapter.toJson(writer, value_.sms)

    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConsentRequestConsentEntries").append(')') }
}
