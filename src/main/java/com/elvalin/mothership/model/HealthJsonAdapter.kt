/*
 * Converts Health to and from a JSON object with the optional keys healthy and status, ignoring
 * other keys. fromJson tracks which keys are present in a mask. It uses the plain constructor only
 * when both keys appeared, and otherwise a default-arguments constructor that it finds by
 * reflection and caches. toJson writes both keys in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthJsonAdapter(moshi: Moshi) : JsonAdapter<Health>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "healthy",
            "status"
        )
    /**
     * The boxed Boolean type lets a JSON null be read into the nullable healthy field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "healthy"
        )
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status"
        )

    /**
     * Volatile, so a constructor cached by one thread is visible to others; a race just repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Health>? = null

    /**
     * The capacity of 28 is 21 prefix characters, 6 for the class name and one parenthesis.
     */
    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Health")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Health {
        var healthy: Boolean? = null
        var status: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val healthyResponse = nullableBooleanAdapter.fromJson(reader)
                    healthy = healthyResponse

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val statusResponse = nullableStringAdapter.fromJson(reader)
                    status = statusResponse

                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. If only healthy appears, mask0 is -2, bit 1
        // stays set and status takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Health(
                healthy,
                status
            )
        } else {
            val localConstructor: Constructor<Health> = constructorRef ?:
            Health::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                healthy,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Health?) {
        // Null input throws; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthy")
        nullableBooleanAdapter.toJson(writer, value_.healthy)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
