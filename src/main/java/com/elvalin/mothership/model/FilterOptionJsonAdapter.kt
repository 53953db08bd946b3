/*
 * Converts FilterOption to and from a JSON object keyed label and value. fromJson reads the
 * object's names once, clears a bit in mask0 for each known key it meets, and then uses the mask
 * to choose between the plain constructor and a cached defaults constructor. toJson writes both
 * keys in a fixed order through the one shared String adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterOption>() {
    /**
     * selectName returns these indices, 0 for label and 1 for value, so the when branches and mask
     * bits rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Filled on first use; two threads racing on that first call may each look it up, and the last
     * store wins.
     */
    @Volatile
    private var constructorRef: Constructor<FilterOption>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FilterOption").append(')')
    }

    override fun fromJson(reader: JsonReader): FilterOption {
        reader.beginObject()
        var label: String? = null
        var value: String? = null
        // All bits start set; a cleared bit 0 or 1 means label or value appeared in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing; an explicit JSON null still clears it.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic constructor applies the defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            // -1 with bits 0 and 1 cleared is 0xFFFFFFFC, so both keys were seen.
            return FilterOption(
                label = label,
                value = value
            )
        } else {
            val localConstructor: Constructor<FilterOption>? = constructorRef
            val constructor = localConstructor
                ?: FilterOption::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Bits still set pick which arguments take defaults: an object holding only label
            // leaves 0xFFFFFFFD, so value gets null. The final null fills the marker slot.
            return constructor.newInstance(
                label,
                value, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FilterOption?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always emitted; the writer's serializeNulls setting decides whether null
        // properties appear.
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
