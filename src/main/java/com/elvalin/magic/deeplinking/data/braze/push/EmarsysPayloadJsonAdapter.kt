/*
 * Converts EmarsysPayload to and from JSON by handing each field to an adapter obtained from the
 * given Moshi. fromJson walks the object once and matches names by index against options. It
 * clears one bit of mask0 for each known name it sees and skips unknown names. The mask then
 * chooses between the plain constructor and the synthetic one that fills in defaults; that
 * synthetic constructor is looked up reflectively on first need and cached in constructorRef.
 * toJson writes both names in a fixed order and rejects a null value.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmarsysPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmarsysPayload>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is multichannelId and 1 is
     * default_action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("multichannelId", "default_action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "multichannelID")

    private val defaultActionAdapter: JsonAdapter<DefaultAction?> =
        moshi.adapter(DefaultAction::class.java, emptySet(), "defaultAction")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; if two threads race,
     * the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<EmarsysPayload>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("EmarsysPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): EmarsysPayload {
        reader.beginObject()
        var multichannelID: String? = null
        var defaultAction: DefaultAction? = null
        // Starts with all bits set. Bit 0 tracks multichannelId and bit 1 tracks default_action;
        // each is cleared when its name appears, even if the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    multichannelID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    defaultAction = defaultActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so the reader
                    // stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both names are seen, -1 with bits 0 and 1 cleared equals 0xfffffffc, so the plain
        // constructor is used. With only multichannelId present, the mask is 0xfffffffe; bit 1
        // stays set, and that bit tells the synthetic constructor to default defaultAction.
        return if (mask0 == 0xfffffffc.toInt()) {
            EmarsysPayload(
                multichannelID = multichannelID,
                defaultAction = defaultAction
            )
        } else {
            // Some names were absent: the synthetic constructor fills in their defaults.
            (constructorRef ?: EmarsysPayload::class.java.getDeclaredConstructor(String::class.java,
                DefaultAction::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                multichannelID,
                defaultAction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmarsysPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("multichannelId")
        stringAdapter.toJson(writer, value.multichannelID)
        writer.name("default_action")
        defaultActionAdapter.toJson(writer, value.defaultAction)
        writer.endObject()
    }
}
