/*
 * Reads and writes VirtualServiceBookingDetailsFollowUp as a JSON object through Moshi. fromJson
 * collects label and value by key and uses mask0 to track whether value appeared. It picks the
 * primary constructor when value appeared and the cached defaults constructor when it did not,
 * while toJson emits label and then value. Unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualServiceBookingDetailsFollowUpJsonAdapter(moshi: Moshi) :
    JsonAdapter<VirtualServiceBookingDetailsFollowUp>() {
    /**
     * The indices in this list drive the when branches: 0 is label and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<VirtualServiceBookingDetailsFollowUp>? = null

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("VirtualServiceBookingDetailsFollowUp")
            append(')') }

    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetailsFollowUp {
        var label: String? = null
        var value: Boolean? = null
        // Example: {"label":"x"} leaves mask0 at -1, so bit 0x2 stays set and the else branch
        // runs. Adding "value":true clears that bit, which makes mask0 equal to 0x2.inv().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // A JSON null for the non-null label is rejected immediately with
                    // unexpectedNull.
                    if (label == null) {
                      throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x00000002.inv()) {
            // Label is checked again here because its key may never have appeared in the object.
            if (label == null) {
                throw Util.missingProperty("label", "label", reader)
            }
            return VirtualServiceBookingDetailsFollowUp(
                label = label,
                value = value
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<VirtualServiceBookingDetailsFollowUp> =
                    this.constructorRef ?: VirtualServiceBookingDetailsFollowUp::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The Int argument tells the constructor which parameters to default, and null is
            // passed for the marker parameter.
            return localConstructor.newInstance(
                    label ?: throw Util.missingProperty("label", "label", reader),
                    value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetailsFollowUp?) {
        // Null input is rejected, so callers must wrap this adapter with nullSafe() to write a
        // null.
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
}
