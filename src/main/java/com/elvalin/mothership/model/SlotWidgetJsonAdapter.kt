/*
 * Converts a SlotWidget to and from a JSON object with two optional string keys, slotKey and
 * metadata. fromJson uses a bit mask to record which keys it read. When both keys appeared it
 * calls the constructor directly. Otherwise it calls a defaults-aware constructor through
 * reflection, so absent fields get their declared defaults. toJson always writes both keys.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SlotWidget].
 */
class SlotWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotWidget>() {
    /**
     * selectName returns a matched key's position in this list, so the order here must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slotKey",
        "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slotKey")

    /**
     * Filled by the first decode that takes the reflective path and reused afterwards; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SlotWidget>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SlotWidget").append(')')
    }


    override fun fromJson(reader: JsonReader): SlotWidget {
        var slotKey: String? = null
        var metadata: String? = null
        // All bits start set and each key read clears its own bit; a bit left set tells the
        // synthetic constructor to use that parameter's default. If metadata is absent, mask0 ends
        // as 0xfffffffd rather than 0xfffffffc, so the reflective branch runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slotKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    metadata = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffffc.toInt()) {
            SlotWidget(
                slotKey = slotKey,
                metadata = metadata
            )
        } else {
            val localConstructor: Constructor<SlotWidget> = this.constructorRef ?:
            SlotWidget::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                Widget.Type::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                slotKey,
                metadata,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SlotWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotKey")
        nullableStringAdapter.toJson(writer, value_.slotKey)
        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
