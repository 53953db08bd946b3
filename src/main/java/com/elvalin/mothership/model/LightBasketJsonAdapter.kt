/*
 * Reads and writes LightBasket JSON objects with the two keys id and totalQuantity through Moshi's
 * String and boxed Int adapters. fromJson records which keys appeared in a bit mask. When both
 * keys were present it calls the constructor directly; otherwise it reflectively calls the
 * defaults constructor, cached in a volatile field, so absent properties get their declared
 * defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LightBasketJsonAdapter(moshi: Moshi) : JsonAdapter<LightBasket>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "totalQuantity",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type to match the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalQuantity")

    @Volatile
    private var constructorRef: Constructor<LightBasket>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LightBasket").append(')')
    }

    override fun fromJson(reader: JsonReader): LightBasket {
        reader.beginObject()
        var id: String? = null
        var totalQuantity: Int? = null
        // Bit 0 tracks id and bit 1 tracks totalQuantity; a body with only id leaves 0xFFFFFFFE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared, so both keys were read.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            LightBasket(
                id = id,
                totalQuantity = totalQuantity,
            )
        } else {
            // The signature is both properties, then the int mask, then the marker; a race may
            // look it up twice.
            val localConstructorRef = this.constructorRef ?: LightBasket::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
            // For example, with mask 0xFFFFFFFE, bit 1 is still set, so totalQuantity takes its
            // default instead of the passed value.
            localConstructorRef.newInstance(
                id,
                totalQuantity,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LightBasket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("totalQuantity")
        nullableIntAdapter.toJson(writer, value_.totalQuantity)

        writer.endObject()
    }
}
