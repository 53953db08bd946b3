/*
 * Converts between JSON objects and VirtualServiceBookingDetailsFacebookDeclaration values through
 * Moshi, using a string adapter for the required label and a nullable Boolean adapter for the
 * optional value. fromJson matches each key against a fixed options table and records in a bit
 * mask whether value was seen. It then calls either the primary constructor or a reflected
 * defaults constructor, which is cached in constructorRef. toJson writes both properties back in a
 * fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VirtualServiceBookingDetailsFacebookDeclarationJsonAdapter(moshi: Moshi) :
    JsonAdapter<VirtualServiceBookingDetailsFacebookDeclaration>() {
    /**
     * selectName returns the index in this list, so 0 means label and 1 means value in the when
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<VirtualServiceBookingDetailsFacebookDeclaration>? = null

    /**
     * Returns a fixed label naming the target type; the 69 only sizes the builder.
     */
    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("VirtualServiceBookingDetailsFacebookDeclaration")
            append(')') }

    override fun fromJson(reader: JsonReader): VirtualServiceBookingDetailsFacebookDeclaration {
        var label: String? = null
        var value: Boolean? = null
        // Starts with every bit set. Bit 0x2 belongs to value, which is parameter index 1, and is
        // cleared once value is read, even when its JSON is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // An explicit JSON null for label fails here with unexpectedNull, while a
                    // label key that never appears fails later with missingProperty.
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
        // This is true only when value was read, so the primary constructor can be called
        // directly; if value never appeared, mask0 is still -1.
        if (mask0 == 0x00000002.inv()) {
            if (label == null) {
                throw Util.missingProperty("label", "label", reader)
            }
            return VirtualServiceBookingDetailsFacebookDeclaration(
                label = label,
                value = value
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<VirtualServiceBookingDetailsFacebookDeclaration> =
                    this.constructorRef ?: VirtualServiceBookingDetailsFacebookDeclaration::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The still-set bit 0x2 in mask0 tells the defaults constructor to use value's
            // default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    label ?: throw Util.missingProperty("label", "label", reader),
                    value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VirtualServiceBookingDetailsFacebookDeclaration?) {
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
