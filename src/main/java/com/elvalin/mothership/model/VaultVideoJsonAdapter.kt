/*
 * Converts VaultVideo to and from a JSON object keyed "desktop" and "mobile", and one nullable
 * ShortVideo adapter serves both keys. Unknown keys are skipped. A bit mask records which known
 * keys were read, and it decides between the primary constructor and a cached, reflected defaults
 * constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VaultVideoJsonAdapter(moshi: Moshi) : JsonAdapter<VaultVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desktop", "mobile")

    private val nullableShortVideoAdapter: JsonAdapter<ShortVideo?> =
        moshi.adapter(ShortVideo::class.java, emptySet(), "desktop")

    @Volatile
    private var constructorRef: Constructor<VaultVideo>? = null

    /**
     * The capacity 32 is the exact length of "GeneratedJsonAdapter(VaultVideo)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VaultVideo").append(')')
    }

    override fun fromJson(reader: JsonReader): VaultVideo {
        var desktop: ShortVideo? = null
        var mobile: ShortVideo? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are then skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    desktop = nullableShortVideoAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    mobile = nullableShortVideoAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when both bit 1 and bit 2 were cleared. If neither key was present,
        // the mask stays -1 and newInstance passes it on, so both fields take their defaults. The
        // trailing null fills the marker parameter.
        if (mask == 0xFFFFFFFC.toInt()) {
            return VaultVideo(
                desktop = desktop,
                mobile = mobile
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<VaultVideo>? = this.constructorRef
            return (localConstructor
                    ?: VaultVideo::class.java.getDeclaredConstructor(ShortVideo::class.java,
                        ShortVideo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }).newInstance(desktop, mobile, mask, null)
        }
    }

    /**
     * Writes both keys on every call and hands null fields to the nullable adapter. A null
     * VaultVideo itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: VaultVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desktop")
        nullableShortVideoAdapter.toJson(writer, value_.desktop)
        writer.name("mobile")
        nullableShortVideoAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}
