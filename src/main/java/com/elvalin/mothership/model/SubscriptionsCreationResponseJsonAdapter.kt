/*
 * Converts SubscriptionsCreationResponse to and from a JSON object with one key, "redirectUrl".
 * fromJson scans the object, keeps the value if the key appears and clears one mask bit. Depending
 * on that bit, it builds the result directly or through the Kotlin defaults constructor. toJson
 * always writes the key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubscriptionsCreationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionsCreationResponse>() {
  /**
   * Index 0 here corresponds to mask bit 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  /**
   * Cached after the first payload that lacks redirectUrl, and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionsCreationResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsCreationResponse)"

  public override fun fromJson(reader: JsonReader): SubscriptionsCreationResponse {
    var redirectUrl: String? = null
    // With only one parameter, just bit 0 matters. It stays set only when the key is absent.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Other keys in the response are skipped along with their values.
          reader.skipValue()
        }
        0 -> {
          // Duplicate keys overwrite earlier values, and a JSON null counts as present.
          redirectUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, which fails this test, so the defaults constructor supplies
    // redirectUrl.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionsCreationResponse(
          redirectUrl = redirectUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SubscriptionsCreationResponse> =
          this.constructorRef ?:
          SubscriptionsCreationResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passes the value, the mask, and null for the marker parameter.
      return localConstructor.newInstance(
          redirectUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionsCreationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    // A null value goes through the nullable adapter, and the writer's null setting decides
    // whether the key appears.
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
