/*
 * Reads and writes StripeKlarna as a JSON object with the keys first_name and last_name, both
 * nullable strings handled by one shared string adapter. fromJson records in a bit mask which keys
 * appeared: when both did it calls the plain constructor, otherwise it passes the mask to a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes both names
 * in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeKlarnaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripeKlarna>() {
    /**
     * Capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StripeKlarna")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "firstName")

    @Volatile
    private var constructorRef: Constructor<StripeKlarna>? = null

    override fun fromJson(reader: JsonReader): StripeKlarna {
        var firstName: String? = null
        var lastName: String? = null
        // Each set bit marks a parameter not yet seen. Reading first_name clears bit 0 and
        // last_name clears bit 1, so a body with both ends at 0xfffffffc, while one with only
        // first_name ends at 0xfffffffe. An explicit JSON null still clears its bit, so null is
        // passed instead of the default, and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // Every field was read, so the primary constructor applies.
            return StripeKlarna(firstName, lastName)
        }
        // The constructor lookup happens once and is kept in a volatile field; concurrent first
        // calls may each look it up and store an equal result, and the trailing null fills the
        // marker parameter.
        val localConstructor: Constructor<StripeKlarna>? = constructorRef
        return if (localConstructor == null) {
            val constructorParameterTypes = arrayOf(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            StripeKlarna::class.java.getDeclaredConstructor(*constructorParameterTypes)
                .also { constructorRef = it }
        } else {
            localConstructor
        }.newInstance(
            firstName,
            lastName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripeKlarna?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
