/*
 * Converts VirtualServiceBookingDetailsAgeDeclaration to and from JSON with Moshi, handing each
 * field to a String or nullable Boolean adapter fetched when the adapter is built. fromJson
 * streams the object's keys and notes in a bit mask whether the defaulted value key appeared. It
 * then calls the primary constructor directly, or a cached synthetic defaults constructor found by
 * reflection when a default must be filled in.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualServiceBookingDetailsAgeDeclarationJsonAdapter(moshi: Moshi) :
    JsonAdapter<VirtualServiceBookingDetailsAgeDeclaration>() {

    /**
     * Indices 0 and 1 match the when branches in fromJson; any other key gives -1 and is skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "label"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "value"
    )

    @Volatile
    private var constructorRef:
            Constructor<VirtualServiceBookingDetailsAgeDeclaration>? = null

    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetailsAgeDeclaration {
        var label: String? = null
        var value: Boolean? = null
        // Starts as all ones; bit 1 stands for value, the second constructor parameter, and a set
        // bit asks the defaults constructor to use that parameter's Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for label throws at once instead of being stored.
                0 -> label =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label", "label", reader
                    )

                1 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when value is read, -1 and 0xfffffffd gives 0xfffffffd (-3), so the plain
        // constructor runs; when value is absent, mask0 stays -1 and the defaults path supplies
        // null.
        if (mask0 == 0xfffffffd.toInt()) {
            return VirtualServiceBookingDetailsAgeDeclaration(
                label = label ?: throw Util.missingProperty(
                    "label", "label", reader
                ),
                value = value
            )
        } else {
            // The volatile field is read once; concurrent first calls may each look the
            // constructor up and store an equal result.
            val localConstructor: Constructor<VirtualServiceBookingDetailsAgeDeclaration>? =
                constructorRef
            val constructor =
                localConstructor
                    ?: VirtualServiceBookingDetailsAgeDeclaration::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Arguments follow the synthetic constructor's order: the real parameters, then the
            // mask, then null for the marker slot.
            return constructor.newInstance(
                label ?: throw Util.missingProperty(
                    "label", "label", reader
                ),
                value,
                mask0,
                null
            )
        }
    }

    /**
     * label is always written; value goes through the nullable adapter, so a null value becomes
     * JSON null or is dropped with its name, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetailsAgeDeclaration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(").append("VirtualServiceBookingDetailsAgeDeclaration")
        sb.append(')')
        return sb.toString()
    }
}
