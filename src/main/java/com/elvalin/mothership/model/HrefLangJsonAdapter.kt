/*
 * Converts HrefLang to and from a JSON object with the keys storeCode, canonicalLink and slug, all
 * handled by one nullable string adapter. fromJson records in a bit mask which keys were found. It
 * then calls the plain constructor, or a cached reflected constructor that takes the mask when any
 * key was absent. toJson always writes the three keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HrefLangJsonAdapter(moshi: Moshi) : JsonAdapter<HrefLang>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the branches of
     * the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeCode", "canonicalLink", "slug")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "storeCode")

    /**
     * Concurrent first calls may each look the constructor up; whichever value is written last
     * stays cached.
     */
    @Volatile
    private var constructorRef: Constructor<HrefLang>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HrefLang)"

    override fun fromJson(reader: JsonReader): HrefLang {
        var storeCode: String? = null
        var canonicalLink: String? = null
        var slug: String? = null
        reader.beginObject()
        // All bits start set and each key found clears its own bit, so a key given as JSON null
        // still counts as present and yields null, not a default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    canonicalLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Keys outside options are dropped together with their whole value, whatever
                    // its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits cleared, meaning all three keys appeared; with
        // only slug present the mask is 0xfffffffb, so bits 0 and 1 stay set.
        if (mask == 0xfffffff8.toInt()) {
            return HrefLang(
                    storeCode,
                    canonicalLink,
                    slug
            )
        }
        // Bits still set in the mask mark properties missing from the JSON, left to their defaults
        val localConstructor: Constructor<HrefLang>? = constructorRef
                ?: HrefLang::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // The trailing null fills the marker parameter that the constructor lookup above asked
        // for.
        val result = localConstructor!!.newInstance(
                storeCode,
                canonicalLink,
                slug,
                mask,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: HrefLang?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeCode")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("canonicalLink")
        nullableStringAdapter.toJson(writer, value_.canonicalLink)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
