/*
 * Converts Audio to and from JSON objects with the keys audioUrl and durationMilliseconds, passing
 * each value to a nullable String or Long adapter taken from the supplied Moshi. While reading, a
 * bit mask records which keys appeared. The primary constructor is used only when both keys
 * appeared. Otherwise a constructor found by reflection takes the mask and fills each absent
 * property with Audio's own default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Audio>() {
    /**
     * The order of names here fixes the indices that selectName returns: 0 for audioUrl and 1 for
     * durationMilliseconds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("audioUrl", "durationMilliseconds")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "audioUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "durationMilliseconds")

    /**
     * Looked up on the first read that lacks a key, then reused; volatile makes the cached value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Audio>? = null

    override fun toString() = "GeneratedJsonAdapter(Audio)"

    override fun fromJson(reader: JsonReader): Audio {
        var audioUrl: String? = null
        var durationMilliseconds: Long? = null

        // Starts with every bit set. Each key found clears its bit: bit 0 for audioUrl, bit 1 for
        // durationMilliseconds. An explicit JSON null also clears the bit, so null replaces the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are read past, name and value, and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // If a key is repeated, the last value read wins.
                    durationMilliseconds = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // All fields were present: use the primary constructor instead of the defaults one
        if (mask == 0xfffffffc.toInt()) {
            return Audio(audioUrl, durationMilliseconds)
        } else {
            // Example: when only audioUrl is present, mask is 0xfffffffe. The still-set bit 1
            // makes this constructor apply the default for durationMilliseconds. The trailing null
            // fills the marker parameter.
            val constructor = constructorRef ?: Audio::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(audioUrl, durationMilliseconds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Audio?) {
        // A null Audio is rejected here. Writing one needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException((
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            ))
        }
        writer.beginObject()
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value.audioUrl)

        writer.name("durationMilliseconds")
        nullableLongAdapter.toJson(writer, value.durationMilliseconds)

        writer.endObject()
    }
}
