/*
 * Converts GiftCardOptions to and from JSON. The four required strings are held as nullable locals
 * and checked after the object ends. sendAt, the one parameter with a default, is tracked in a
 * bitmask that chooses between the primary constructor and a reflected default-argument
 * constructor, which is cached after its first lookup. toJson writes all five keys in declaration
 * order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName", "unused", "RedundantNullableReturnType")
class GiftCardOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCardOptions>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
	"id", "recipientName", "recipientEmail", "message", "sendAt")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sendAt")

	@Volatile
	private var constructorRef: Constructor<GiftCardOptions>? = null

	/**
	 * 37 characters: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
	 */
	override fun toString() = buildString(37) {
		append("GeneratedJsonAdapter(")
		append("GiftCardOptions")
		append(')')
	}

	override fun fromJson(reader: JsonReader): GiftCardOptions {
		var id: String? = null
		var recipientName: String? = null
		var recipientEmail: String? = null
		var message: String? = null
		var sendAt: String? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// A required key that is present but null fails right here with unexpectedNull,
				// before the remaining keys are read.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> recipientName = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("recipientName", "recipientName", reader)
				2 -> recipientEmail = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("recipientEmail", "recipientEmail", reader)
				3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
				// Only this branch touches the mask. A JSON null for sendAt still clears bit 4 and
				// yields null.
				4 -> {
					sendAt = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 4).inv()
				}
			}
		}
		reader.endObject()
		// -17 is -1 with only bit 4 cleared, so sendAt was in the JSON and no default is needed.
		if (mask0 == -17) {
			// A required key that never appeared fails here with missingProperty. The checks run
			// in parameter order, so a missing id is reported first.
			return GiftCardOptions(
				id ?: throw Util.missingProperty("id", "id", reader),
				recipientName ?: throw Util.missingProperty("recipientName", "recipientName", reader),
				recipientEmail ?: throw Util.missingProperty("recipientEmail", "recipientEmail", reader),
				message ?: throw Util.missingProperty("message", "message", reader),
				sendAt
			)
		}
		// Reached when sendAt was absent and mask0 is still -1. Only bit 4 matters to this
		// constructor, since only sendAt has a default, which is null.
		val constructor = constructorRef ?: GiftCardOptions::class.java.getDeclaredConstructor(
			String::class.java,
			String::class.java,
			String::class.java,
			String::class.java,
			String::class.java,
			Int::class.javaPrimitiveType!!,
			Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
		return constructor.newInstance(
			id ?: throw Util.missingProperty("id", "id", reader),
			recipientName ?: throw Util.missingProperty("recipientName", "recipientName", reader),
			recipientEmail ?: throw Util.missingProperty("recipientEmail", "recipientEmail", reader),
			message ?: throw Util.missingProperty("message", "message", reader),
			sendAt,
			mask0,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value_: GiftCardOptions?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("recipientName")
		stringAdapter.toJson(writer, value_.recipientName)
		writer.name("recipientEmail")
		stringAdapter.toJson(writer, value_.recipientEmail)
		writer.name("message")
		stringAdapter.toJson(writer, value_.message)
		writer.name("sendAt")
		nullableStringAdapter.toJson(writer, value_.sendAt)
		writer.endObject()
	}
}
