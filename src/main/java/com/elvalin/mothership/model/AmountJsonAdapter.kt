/*
 * Reads and writes Amount as a JSON object with value, currencyCode and percentage keys, all
 * nullable. Each key that is seen clears its own bit in a mask. When all three keys appeared, the
 * plain constructor is used. Otherwise a cached reflective constructor receives the mask, so
 * missing keys stay distinct from explicit nulls.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import wf.Util

class AmountJsonAdapter(moshi: Moshi) : JsonAdapter<Amount>() {
    private val options: Options = Options.of("value", "currencyCode", "percentage")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    private val nullableCurrencyCodeAdapter: JsonAdapter<Amount.CurrencyCode?> = moshi.adapter(Amount.CurrencyCode::class.java, emptySet(), "currencyCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percentage")

    @Volatile
    private var constructorRef: Constructor<Amount>? = null

    override fun fromJson(reader: JsonReader): Amount {
        var value: Double? = null
        var currencyCode: Amount.CurrencyCode? = null
        var percentage: Int? = null
        reader.b()
        // Bits 0, 1 and 2 stand for value, currencyCode and percentage. For example, only value
        // and percentage give -1 & 0xfffffffe & 0xfffffffb = 0xfffffffa, which fails the check
        // below and takes the reflective path.
        var mask = -1
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                0 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    currencyCode = nullableCurrencyCodeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    percentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.d()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which happens only when all three keys were
        // read.
        return if (mask == 0xfffffff8.toInt()) {
            Amount(value, currencyCode, percentage)
        } else {
            // Looked up once with the three field types plus a primitive int and a Util.c
            // parameter, then kept in constructorRef for later calls.
            val localConstructor: Constructor<Amount> = this.constructorRef ?:
            Amount::class.java.getDeclaredConstructor(Double::class.javaObjectType, Amount.CurrencyCode::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.c).also { this.constructorRef = it }
            localConstructor.newInstance(value, currencyCode, percentage, Integer.valueOf(mask), null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Amount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.h("currencyCode")
        nullableCurrencyCodeAdapter.toJson(writer, value_.currencyCode)
        writer.h("percentage")
        nullableIntAdapter.toJson(writer, value_.percentage)
        writer.f()
    }

    override fun toString(): String = StringUtils2.build(28, "GeneratedJsonAdapter(Amount)", "toString(...)")
}
