/*
 * Converts MarketingSubscriptionRequestSubscriptions to and from a JSON object whose keys are
 * EMAIL, SMS and MAIL. Writing emits all three keys in a fixed order. Reading fills local
 * variables while it tracks in a bitmask which keys appeared. It then builds the object through
 * the primary constructor or, when any key is missing, through the Kotlin defaults constructor.
 * That reflective constructor is looked up once and cached for later reads.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketingSubscriptionRequestSubscriptionsJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingSubscriptionRequestSubscriptions>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is EMAIL, 1 is SMS and 2 is
   * MAIL.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EMAIL", "SMS", "MAIL")

  /**
   * All three properties have the same type, so a single delegate adapter serves each of them.
   */
  private val nullableMarketingSubscriptionRequestDataAdapter:
      JsonAdapter<MarketingSubscriptionRequestData?> =
      moshi.adapter(MarketingSubscriptionRequestData::class.java, emptySet(), "EMAIL")

  /**
   * Volatile lets concurrent readers see a cached constructor; if two threads race, both look up
   * the same constructor and either result is fine.
   */
  @Volatile
  private var constructorRef: Constructor<MarketingSubscriptionRequestSubscriptions>? = null

  public override fun toString(): String =
      buildString(63) { append("GeneratedJsonAdapter(MarketingSubscriptionRequestSubscriptions)") }

  /**
   * A null root value is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: MarketingSubscriptionRequestSubscriptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EMAIL")
    nullableMarketingSubscriptionRequestDataAdapter.toJson(writer, value_.EMAIL)
    writer.name("SMS")
    nullableMarketingSubscriptionRequestDataAdapter.toJson(writer, value_.SMS)
    writer.name("MAIL")
    nullableMarketingSubscriptionRequestDataAdapter.toJson(writer, value_.MAIL)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MarketingSubscriptionRequestSubscriptions =
      reader.run {
        // All bits start set; bit n is cleared once parameter n has been read.
        var mask0 = -1
        var arg0: MarketingSubscriptionRequestData? = null
        var arg1: MarketingSubscriptionRequestData? = null
        var arg2: MarketingSubscriptionRequestData? = null
        beginObject()
        while (hasNext()) {
          when (selectName(options)) {
            0 -> {
              // EMAIL
              arg0 = nullableMarketingSubscriptionRequestDataAdapter.fromJson(this)
              // A duplicate key overwrites the earlier value, and clearing an already cleared bit
              // changes nothing.
              mask0 = mask0 and 0x1.inv()
            }
            1 -> {
              // SMS
              arg1 = nullableMarketingSubscriptionRequestDataAdapter.fromJson(this)
              mask0 = mask0 and 0x2.inv()
            }
            2 -> {
              // MAIL
              arg2 = nullableMarketingSubscriptionRequestDataAdapter.fromJson(this)
              mask0 = mask0 and 0x4.inv()
            }
            -1 -> {
              // Names outside the options give -1, so the name and its value are skipped and
              // parsing continues.
              skipName()
              skipValue()
            }
          }
        }
        endObject()
        // If all three keys were read, -1 with bits 1, 2 and 4 cleared gives -8, which calls the
        // plain constructor. If only EMAIL was read, the mask is -2 and the defaults path runs.
        when (mask0) {
          -8 -> {
            @Suppress("UNCHECKED_CAST") return MarketingSubscriptionRequestSubscriptions(
          EMAIL = arg0 as MarketingSubscriptionRequestData?, SMS = arg1 as
              MarketingSubscriptionRequestData?, MAIL = arg2 as
              MarketingSubscriptionRequestData?,
        )
          }
          else -> {
            // The volatile field is read once into a local so the null check and the use see the
            // same value.
            var localConstructor: Constructor<MarketingSubscriptionRequestSubscriptions>? = constructorRef
            if (localConstructor === null) {
              constructorRef = MarketingSubscriptionRequestSubscriptions::class.java.getDeclaredConstructor(MarketingSubscriptionRequestData::class.java,MarketingSubscriptionRequestData::class.java,MarketingSubscriptionRequestData::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                localConstructor = this
              }
            }
            // Set bits in the mask tell this constructor which parameters take their declared
            // default, here null; the trailing null fills the marker parameter.
            localConstructor!!.newInstance(
          arg0 as MarketingSubscriptionRequestData?,
          arg1 as
              MarketingSubscriptionRequestData?,
          arg2 as
              MarketingSubscriptionRequestData?,
          mask0,
          null
          )
          }
        }
      }
}
