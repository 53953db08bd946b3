/*
 * Maps Constituent to and from a JSON object whose only key is "productCode", using Moshi's String
 * adapter for the value. Reading ignores any other key and records in bit 0 of a mask whether
 * productCode was seen. If it was, the plain constructor runs. If not, Kotlin's default-argument
 * constructor, found once by reflection and then cached, fills in the declared default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ConstituentJsonAdapter(moshi: Moshi) : JsonAdapter<Constituent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "productCode"
    )

    /**
     * Always writes the productCode name, even when the value is null, leaving that null to the
     * String adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Constituent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(Constituent)") }

    @Volatile
    private var constructorRef: Constructor<Constituent>? = null

    override fun fromJson(reader: JsonReader): Constituent {
        reader.beginObject()

        var productCode: String? = null
        // -1 means no parameter has been supplied yet, so every default would apply.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productCode = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // An object such as {"productCode":"X"} ends with mask 0xfffffffe and takes this path,
        // while {} keeps -1 and goes to the reflective constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // All defaulted parameters were read, invoke the constructor directly.
            return Constituent(productCode)
        }

        val localConstructor: Constructor<Constituent> =
            this.constructorRef
                ?: Constituent::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only serves to tell this
        // constructor's signature apart.
        return localConstructor.newInstance(
            /* productCode = */ productCode,
            /* mask0 = */ mask0,
            /* DefaultConstructorMarker = */ null
        )
    }
}
