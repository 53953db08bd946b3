/*
 * Converts BasketLineItemConfiguration to and from a JSON object with dotted keys. Reading walks
 * the object one key at a time. Each recognised value goes into a local, and each key seen clears
 * one bit of a mask. If every key was seen, the primary constructor is called directly. Otherwise
 * Kotlin's synthetic default-arguments constructor is found once by reflection, cached, and given
 * the mask, so absent keys take their declared defaults. Writing emits all six keys in a fixed
 * order through the same sub-adapters.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BasketLineItemConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketLineItemConfiguration>() {
    /**
     * The position of each name is the index selectName returns, and that index picks both the
     * when branch and the mask bit (index n clears bit n), so reordering this list means changing
     * all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productType",
            "engraving.engravedSku", "engraving.message", "giftCertificate.message",
            "giftCertificate.recipientEmail", "giftCertificate.recipientName")

    private val productTypeAdapter: JsonAdapter<Configuration.ProductType> =
            moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")

    /**
     * One instance serves all five string properties; the name passed is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "engravingEngravedSku")

    @Volatile
    private var constructorRef: Constructor<BasketLineItemConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BasketLineItemConfiguration)"

    override fun fromJson(reader: JsonReader): BasketLineItemConfiguration {
        var productType: Configuration.ProductType? = null
        var engravingEngravedSku: String? = null
        var engravingMessage: String? = null
        var giftCertificateMessage: String? = null
        var giftCertificateRecipientEmail: String? = null
        var giftCertificateRecipientName: String? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped with their whole value; a nested object
                    // under a plain "engraving" key does not match the dotted names, so it is
                    // skipped this way too.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    // An explicit JSON null for productType fails here, while an absent key leaves
                    // the default UNKNOWN.
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit null is accepted and still clears the bit, so null is passed
                    // rather than the default.
                    engravingEngravedSku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    engravingMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    giftCertificateMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    giftCertificateRecipientEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    giftCertificateRecipientName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared; the cast below holds
        // because bit 0 is cleared only after the null check.
        return if (mask0 == -64) {
            BasketLineItemConfiguration(
                productType = productType as Configuration.ProductType,
                engravingEngravedSku = engravingEngravedSku,
                engravingMessage = engravingMessage,
                giftCertificateMessage = giftCertificateMessage,
                giftCertificateRecipientEmail = giftCertificateRecipientEmail,
                giftCertificateRecipientName = giftCertificateRecipientName
            )
        } else {
            // Example: with only productType and engraving.message present, mask0 = -1 and ~1 and
            // ~4 = -6, so bits 1, 3, 4 and 5 stay set and those four properties take their
            // defaults; the parameter list must mirror the primary constructor's types followed by
            // the Int mask and the marker.
            val localConstructor: Constructor<BasketLineItemConfiguration> =
                this.constructorRef ?: BasketLineItemConfiguration::class.java.getDeclaredConstructor(
                        Configuration.ProductType::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Unread locals are still null; the constructor ignores them wherever the mask bit is
            // set, and the trailing null fills the marker parameter.
            localConstructor.newInstance(productType, engravingEngravedSku, engravingMessage,
                    giftCertificateMessage, giftCertificateRecipientEmail,
                    giftCertificateRecipientName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketLineItemConfiguration?) {
        // A null value throws; wrapping this adapter with nullSafe() writes JSON null instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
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
