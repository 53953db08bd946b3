/*
 * Converts OrderItemConfiguration to and from a flat JSON object whose six keys contain dots but
 * imply no nesting. Parsing stores each known value in a local and clears that key's bit in a
 * mask. With all six seen it calls the plain constructor; otherwise it uses a cached reflective
 * constructor that fills the rest with declared defaults. Writing emits the six keys in a fixed
 * order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderItemConfiguration>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productType",
      "engraving.engravedSku", "engraving.message", "giftCertificate.message",
      "giftCertificate.recipientEmail", "giftCertificate.recipientName")

  private val nullableProductTypeAdapter: JsonAdapter<Configuration.ProductType?> =
      moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "engravingEngravedSku")

  /**
   * Found once by reflection and then reused; volatile so a constructor stored by one thread is
   * seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<OrderItemConfiguration>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderItemConfiguration)"

  override fun fromJson(reader: JsonReader): OrderItemConfiguration {
    reader.beginObject()
    var productType: Configuration.ProductType? = null
    var engravingEngravedSku: String? = null
    var engravingMessage: String? = null
    var giftCertificateMessage: String? = null
    var giftCertificateRecipientEmail: String? = null
    var giftCertificateRecipientName: String? = null
    // All bits start set, and reading key n clears bit n. Bits left set later tell the defaults
    // constructor which parameters to default. A repeated key just overwrites the value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null stores null here, unlike an absent key, which leaves UNKNOWN via
          // the default.
          productType = nullableProductTypeAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          engravingEngravedSku = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }

        2 -> {
          engravingMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }

        3 -> {
          giftCertificateMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }

        4 -> {
          giftCertificateRecipientEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }

        5 -> {
          giftCertificateRecipientName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits are all clear, so every key appeared. Example: only
    // productType and engraving.message present gives mask 0xfffffffa, so bits 1, 3, 4 and 5 stay
    // set and those four fields take defaults.
    return if (mask == 0xffffffc0.toInt()) {
      OrderItemConfiguration(
          productType = productType,
          engravingEngravedSku = engravingEngravedSku,
          engravingMessage = engravingMessage,
          giftCertificateMessage = giftCertificateMessage,
          giftCertificateRecipientEmail = giftCertificateRecipientEmail,
          giftCertificateRecipientName = giftCertificateRecipientName)
    } else {
      val localConstructor = constructorRef
          ?: OrderItemConfiguration::class.java.getDeclaredConstructor(Configuration.ProductType::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
                constructorRef = it
              }
      // The trailing null fills the marker parameter of Kotlin's defaults constructor.
      localConstructor.newInstance(
          productType,
          engravingEngravedSku,
          engravingMessage,
          giftCertificateMessage,
          giftCertificateRecipientEmail,
          giftCertificateRecipientName,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderItemConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values are still named here; the writer's serializeNulls setting decides whether they
    // appear.
    writer.beginObject()
    writer.name("productType")
    nullableProductTypeAdapter.toJson(writer, value_.productType)
    writer.name("engraving.engravedSku")
    nullableStringAdapter.toJson(writer, value_.engravingEngravedSku)
    writer.name("engraving.message")
    nullableStringAdapter.toJson(writer, value_.engravingMessage)
    writer.name("giftCertificate.message")
    nullableStringAdapter.toJson(writer, value_.giftCertificateMessage)
    writer.name("giftCertificate.recipientEmail")
    nullableStringAdapter.toJson(writer, value_.giftCertificateRecipientEmail)
    writer.name("giftCertificate.recipientName")
    nullableStringAdapter.toJson(writer, value_.giftCertificateRecipientName)
    writer.endObject()
  }
}
