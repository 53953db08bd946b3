/*
 * Converts GiftCardConfiguration to and from a flat JSON object with four keys. fromJson reads
 * whatever keys appear and records in a bitmask which constructor parameters were seen. It then
 * calls either the primary constructor or a reflected default-argument constructor, so that unseen
 * parameters take their Kotlin defaults. toJson always writes all four keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName", "unused", "RedundantNullableReturnType")
class GiftCardConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardConfiguration>() {
	/**
	 * The order here fixes the indices returned by selectName. The dotted names are matched as
	 * whole keys, not as nested paths.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
	"productType", "giftCertificate.message", "giftCertificate.recipientEmail", "giftCertificate.recipientName")
	private val nullableProductTypeAdapter: JsonAdapter<Configuration.ProductType?> =
		moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "giftCertificateMessage")

	/**
	 * Filled on the first fromJson call that needs default arguments and reused after that.
	 */
	@Volatile
	private var constructorRef: Constructor<GiftCardConfiguration>? = null

	/**
	 * A capacity of 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
	 * closing parenthesis.
	 */
	override fun toString() = buildString(43) {
		append("GeneratedJsonAdapter(")
		append("GiftCardConfiguration")
		append(')')
	}

	override fun fromJson(reader: JsonReader): GiftCardConfiguration {
		var productType: Configuration.ProductType? = null
		var giftCertificateMessage: String? = null
		var giftCertificateRecipientEmail: String? = null
		var giftCertificateRecipientName: String? = null
		// Every bit starts set, meaning use the default. Reading key n clears bit n, even when its
		// value is null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					productType = nullableProductTypeAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 0).inv()
				}
				1 -> {
					giftCertificateMessage = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 1).inv()
				}
				2 -> {
					giftCertificateRecipientEmail = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 2).inv()
				}
				3 -> {
					giftCertificateRecipientName = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 3).inv()
				}
			}
		}
		reader.endObject()
		// -16 means all four low bits were cleared, so every key was present and no default is
		// needed.
		if (mask0 == -16) {
			return GiftCardConfiguration(
				productType,
				giftCertificateMessage,
				giftCertificateRecipientEmail,
				giftCertificateRecipientName
			)
		}
		// For example, if only productType was read, the mask is -2, so bits 1 to 3 tell this
		// constructor to use null for the three strings.
		val constructor = constructorRef ?: GiftCardConfiguration::class.java.getDeclaredConstructor(
			Configuration.ProductType::class.java,
			String::class.java, String::class.java, String::class.java,
			Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			constructorRef = it
		}
		return constructor.newInstance(
			productType,
			giftCertificateMessage,
			giftCertificateRecipientEmail,
			giftCertificateRecipientName,
			mask0,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value_: GiftCardConfiguration?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("productType")
		nullableProductTypeAdapter.toJson(writer, value_.productType)
		writer.name("giftCertificate.message")
		nullableStringAdapter.toJson(writer, value_.giftCertificateMessage)
		writer.name("giftCertificate.recipientEmail")
		nullableStringAdapter.toJson(writer, value_.giftCertificateRecipientEmail)
		writer.name("giftCertificate.recipientName")
		nullableStringAdapter.toJson(writer, value_.giftCertificateRecipientName)
		writer.endObject()
	}
}
