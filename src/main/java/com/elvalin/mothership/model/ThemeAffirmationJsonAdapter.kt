/*
 * Converts ThemeAffirmation to and from JSON with Moshi. fromJson reads the three known keys in
 * any order, skips any others, and records in a bit mask which keys appeared. It then builds the
 * object either through the plain constructor or through the default-argument constructor. toJson
 * always writes all three keys, nulls included.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class ThemeAffirmationJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeAffirmation>() {
	/**
	 * The position of each name here is the index selectName returns, so the when branches below
	 * depend on this order.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("foregroundColour", "backgroundColour", "backgroundImage")
	private val nullableStringAdapter =
		moshi.adapter<String?>(
			String::class.java,
			emptySet(),
			"foregroundColour"
		)
	private val nullableImageAdapter =
		moshi.adapter<Image?>(
			Image::class.java,
			emptySet(),
			"backgroundImage"
		)

	override fun toString(): String {
		return "GeneratedJsonAdapter(ThemeAffirmation)"
	}

	@Volatile
	private var constructorRef:
			Constructor<ThemeAffirmation>? = null

	override fun fromJson(reader: JsonReader): ThemeAffirmation {
		var foregroundColour: String? = null
		var backgroundColour: String? = null
		var backgroundImage: Image? = null
		// Each low bit marks one parameter still unset: bit 0 is foregroundColour, bit 1 is
		// backgroundColour and bit 2 is backgroundImage.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					foregroundColour = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					backgroundColour = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
					backgroundImage = nullableImageAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
			}
		}
		reader.endObject()
		// When all three bits are cleared, the mask is 0xfffffff8. If only foregroundColour is
		// present, the mask is -1 and ~1, which is 0xfffffffe, so the constructor fills the other
		// two from their defaults.
		if (mask0 == 0xfffffff8.toInt()) {
			// All parameters match the primary constructor,
			// we can use a fast path to instantiation:
			return ThemeAffirmation(
				foregroundColour,
				backgroundColour,
				backgroundImage
			)
		} else {
			// The reflective lookup is cached in the volatile field. Concurrent first calls may
			// each repeat the lookup and store the same constructor.
			val localConstructor = this.constructorRef ?: ThemeAffirmation::class.java
				.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					Image::class.java,
					Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java
				)
				.also { this.constructorRef = it }
			// Call the synthetic constructor with default args:
			return localConstructor.newInstance(
				foregroundColour,
				backgroundColour,
				backgroundImage,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: ThemeAffirmation?) {
		// A null value is rejected here rather than written as JSON null.
		value
			?: throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		writer.beginObject()
		writer.name("foregroundColour")
		nullableStringAdapter.toJson(writer, value.foregroundColour)
		writer.name("backgroundColour")
		nullableStringAdapter.toJson(writer, value.backgroundColour)
		writer.name("backgroundImage")
		nullableImageAdapter.toJson(writer, value.backgroundImage)
		writer.endObject()
	}
}
