/*
 * Converts SubscriptionsPortalRequest to and from a JSON object whose single key is "returnUrl".
 * fromJson reads the object, stores the value and clears mask bit 0 if the key is present. It then
 * constructs the result directly or through the Kotlin defaults constructor. toJson always writes
 * the key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubscriptionsPortalRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionsPortalRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "returnUrl")

  /**
   * Fetched by reflection on the first payload without returnUrl, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionsPortalRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsPortalRequest)"

  public override fun fromJson(reader: JsonReader): SubscriptionsPortalRequest {
    var returnUrl: String? = null
    // Bit 0 remains set only if returnUrl never appears.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Any key other than returnUrl is skipped with its value.
          reader.skipValue()
        }
        0 -> {
          // A JSON null still clears the bit, and a repeated key keeps the last value.
          returnUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"returnUrl":"x"} gives 0xfffffffe and takes the direct path, while {} keeps -1 and
    // uses defaults.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionsPortalRequest(
          returnUrl = returnUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SubscriptionsPortalRequest> =
          this.constructorRef ?:
          SubscriptionsPortalRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passes the value, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          returnUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionsPortalRequest?) {
    // Null input is refused here, so nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnUrl")
    nullableStringAdapter.toJson(writer, value_.returnUrl)
    writer.endObject()
  }
}
