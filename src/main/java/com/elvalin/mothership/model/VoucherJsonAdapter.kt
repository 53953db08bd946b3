/*
 * Reads and writes Voucher as a JSON object keyed id, code and promotion. fromJson matches each
 * name against options by index. It decodes both strings through one shared nullable String
 * adapter and the promotion through a Promotion adapter from the Moshi instance, and it skips
 * unknown names with their values. Each matched key clears its own bit in mask0, which then
 * decides between the primary constructor and a cached reflective defaults constructor. toJson
 * emits all three names in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherJsonAdapter(moshi: Moshi) : JsonAdapter<Voucher>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "promotion")
    /**
     * One instance serves both the id and code properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )
    private val nullablePromotionAdapter: JsonAdapter<Promotion?> = moshi.adapter(
        Promotion::class.java,
        emptySet(), "promotion"
    )

    @Volatile
    private var constructorRef: Constructor<Voucher>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Voucher").append(')')
        }

    override fun fromJson(reader: JsonReader): Voucher {
        var id: String? = null
        var code: String? = null
        var promotion: Promotion? = null
        // A set bit marks a property that was absent and takes its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position in options, or -1 for a name not listed; a repeated
            // key is read again and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    promotion = nullablePromotionAdapter.fromJson(reader)
                    // Bit values are id 1, code 2 and promotion 4; clearing all three from -1
                    // leaves 0xfffffff8.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only id and promotion present the mask is 0xfffffffa, so the code bit (2)
        // stays set and the else branch lets code take its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return Voucher(
            id = id,
                    code = code,
                    promotion = promotion
            )
        } else {
            // Some properties were absent, so use the synthetic defaults constructor.
            val localConstructor: Constructor<Voucher> = this.constructorRef
                ?: Voucher::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Promotion::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order must match the declared constructor: the three properties, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(
                id,
                code,
                promotion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Voucher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("promotion")
        // Whether a name with a null value appears in the output depends on the writer's
        // serializeNulls setting.
        nullablePromotionAdapter.toJson(writer, value_.promotion)
        writer.endObject()
    }
}
