/*
 * Reads and writes OutOfStockError as a JSON object with the keys message, errorCode and sku, all
 * through one shared nullable String adapter. Reading tracks which keys appeared in mask0. That
 * mask then picks either the primary constructor or the reflective defaults constructor, cached in
 * constructorRef.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutOfStockErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutOfStockError>() {
    /**
     * Index 0, 1 and 2 here match the when branches and bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "errorCode", "sku")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<OutOfStockError>? = null

    /**
     * 37 equals the length of the appended text (21 + 15 + 1 characters).
     */
    override fun toString(): String = buildString(37) {
	    append("GeneratedJsonAdapter(OutOfStockError)") }

    override fun fromJson(reader: JsonReader): OutOfStockError {
        reader.beginObject()
        var mask0 = -1
        var message: String? = null
        var errorCode: String? = null
        var sku: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                //Name unmatched by `options`
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so both name and value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 has only the three low bits cleared, meaning all three keys were read. For example,
        // {"message":"x"} leaves mask0 at -2, so the defaults constructor supplies errorCode and
        // sku.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return OutOfStockError(
                message = message,
                errorCode = errorCode,
                sku = sku)
        } else {
            // The types are the three String parameters, the Int mask and the marker, in that
            // order.
            val localConstructor: Constructor<OutOfStockError> =
                this.constructorRef ?: OutOfStockError::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                message,
                errorCode,
                sku,
                mask0,
                null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: OutOfStockError?) {
        // Callers writing possibly-null values must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
