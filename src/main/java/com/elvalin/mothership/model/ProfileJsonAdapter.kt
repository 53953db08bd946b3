/*
 * Reads and writes Profile as a JSON object with the keys author, subtitle, image and signature.
 * fromJson reads each known key through a shared String or Image adapter, clears that key's bit in
 * a mask and skips unknown keys. It then builds the Profile directly when all four keys appeared,
 * or otherwise through the reflectively found defaults constructor cached in constructorRef.
 * toJson writes all four keys in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * The position of each name is the index selectName returns, and it matches the bit cleared in
     * fromJson: author 0, subtitle 1, image 2, signature 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "subtitle", "image",
        "signature")

    /**
     * Serves both author and subtitle; the name argument only labels a failed adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "author")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    /**
     * Cached after the first lookup so that later partial objects skip the reflection search.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Profile").append(')')
    }

    override fun fromJson(reader: JsonReader): Profile {
        var author: String? = null
        var subtitle: String? = null
        var image: Image? = null
        var signature: Image? = null
        reader.beginObject()
        // Example: JSON with only author and image clears bits 0 and 2 and leaves 0xfffffffa, so
        // the reflective branch runs and subtitle and signature take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    signature = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. A repeated key clears the same bit
        // again, and its later value overwrites the earlier one.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Profile(
                author = author,
                subtitle = subtitle,
                image = image,
                signature = signature
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Profile> = this.constructorRef ?:
            Profile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Image::class.java, Image::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter types in the lookup must follow the property order, then the mask; the
            // trailing null fills the marker parameter that sets the defaults constructor apart
            // from the primary one.
            localConstructor.newInstance(
                author,
                subtitle,
                image,
                signature,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting, not on this adapter.
        writer.beginObject()
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("signature")
        nullableImageAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }
}
