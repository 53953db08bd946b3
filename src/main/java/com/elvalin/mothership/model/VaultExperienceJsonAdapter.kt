/*
 * Reads and writes a VaultExperience as a JSON object with the keys "desktop" and "mobile", and
 * one nullable Image adapter handles both of them. fromJson records in a bit mask which of the
 * keys it read. When a key is missing, it builds the object through a reflected defaults
 * constructor, cached in constructorRef, so the absent field takes its declared default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VaultExperienceJsonAdapter(moshi: Moshi) : JsonAdapter<VaultExperience>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desktop", "mobile")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "desktop")

    /**
     * Holds the defaults constructor, looked up the first time a partial object is read. If two
     * threads read at once, each may look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<VaultExperience>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VaultExperience").append(')')
    }

    override fun fromJson(reader: JsonReader): VaultExperience {
        var desktop: Image? = null
        var mobile: Image? = null
        // The mask starts with every bit set. Bit 1 clears when "desktop" is read and bit 2 clears
        // when "mobile" is read, even when the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desktop = nullableImageAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    mobile = nullableImageAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. If only "desktop" was present, mask is -2, so bit 2
        // stays set and the constructor gives mobile its default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return VaultExperience(
                desktop = desktop,
                mobile = mobile
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<VaultExperience>? = this.constructorRef
            return (localConstructor
                    ?: VaultExperience::class.java.getDeclaredConstructor(Image::class.java,
                        Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }).newInstance(desktop, mobile, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VaultExperience?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desktop")
        nullableImageAdapter.toJson(writer, value_.desktop)
        writer.name("mobile")
        nullableImageAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}
