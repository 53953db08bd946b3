/*
 * Reads and writes FocusArea as a JSON object with keys sku and skinConcern. fromJson consumes the
 * object name by name, keeps each recognised value and records its presence by clearing a bit of
 * mask0. A fully set pair goes to the ordinary constructor; any gap sends the mask to a reflected
 * defaults constructor that is cached in constructorRef. toJson emits both keys, sku first,
 * through one String adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FocusAreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FocusArea>() {
    /**
     * sku is index 0 and skinConcern index 1, matching both the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "skinConcern")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    @Volatile
    private var constructorRef: Constructor<FocusArea>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FocusArea").append(')')
    }

    override fun fromJson(reader: JsonReader): FocusArea {
        reader.beginObject()
        var sku: String? = null
        var skinConcern: String? = null
        // Bit 0 tracks sku and bit 1 skinConcern; both start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    skinConcern = nullableStringAdapter.fromJson(reader)
                    // Duplicate keys keep the later value, and clearing the bit is idempotent.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Keys outside options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic constructor applies the defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            // Reached only when mask0 equals 0xFFFFFFFC, meaning both keys were present, even if
            // their values were null.
            return FocusArea(
                sku = sku,
                skinConcern = skinConcern
            )
        } else {
            val localConstructor: Constructor<FocusArea>? = constructorRef
            // Signature is two Strings, the Int mask and the marker type, mirroring the class's
            // properties.
            val constructor = localConstructor ?: FocusArea::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With only sku present mask0 is 0xFFFFFFFD, so skinConcern takes its default; null
            // fills the marker slot.
            return constructor.newInstance(
                sku,
                skinConcern, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FocusArea?): Unit {
        // Throws on a null FocusArea; callers needing JSON null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed on, and the writer's serializeNulls setting decides whether
        // they are written.
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("skinConcern")
        nullableStringAdapter.toJson(writer, value_.skinConcern)

        writer.endObject()
    }
}
