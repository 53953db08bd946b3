/*
 * Converts AmountContainer to and from a JSON object with the keys listingPrice, purchasePrice and
 * fromPrice, passing each value to an Amount adapter obtained from Moshi. fromJson collects all
 * three values in one pass. It then calls the constructor directly when fromPrice appeared, or
 * otherwise calls a cached reflective constructor that also takes a bit mask.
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

class AmountContainerJsonAdapter(moshi: Moshi) : JsonAdapter<AmountContainer>() {
    private val options: Options = Options.of("listingPrice", "purchasePrice", "fromPrice")

    /**
     * listingPrice and purchasePrice share this non-null adapter, while fromPrice uses the
     * nullable one below, so only fromPrice may be JSON null.
     */
    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java, emptySet(), "listingPrice")

    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, emptySet(), "fromPrice")

    @Volatile
    private var constructorRef: Constructor<AmountContainer>? = null

    override fun fromJson(reader: JsonReader): AmountContainer {
        var listingPrice: Amount? = null
        var purchasePrice: Amount? = null
        var fromPrice: Amount? = null
        reader.b()
        // Starts with every bit set (-1), and only bit 2 (fromPrice) is ever cleared, so after the
        // loop the mask is either -1 or 0xfffffffb.
        var mask = -1
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }
                // A key given as JSON null is rejected at once with the Util.m exception, which
                // differs from the Util.g exception thrown after the loop for a key that never
                // appeared.
                0 -> listingPrice = amountAdapter.fromJson(reader)
                    ?: throw Util.m("listingPrice", "listingPrice", reader)
                1 -> purchasePrice = amountAdapter.fromJson(reader)
                    ?: throw Util.m("purchasePrice", "purchasePrice", reader)
                2 -> {
                    fromPrice = nullableAmountAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.d()
        if (mask == 0xfffffffb.toInt()) {
            return AmountContainer(
                listingPrice = listingPrice ?: throw Util.g("listingPrice", "listingPrice", reader),
                purchasePrice = purchasePrice ?: throw Util.g("purchasePrice", "purchasePrice", reader),
                fromPrice = fromPrice
            )
        } else {
            // Reached only when fromPrice was absent, so the mask passed is still -1 with bit 2
            // set to mark fromPrice as not supplied; the trailing argument is null.
            val localConstructor: Constructor<AmountContainer> = this.constructorRef ?:
                    AmountContainer::class.java.getDeclaredConstructor(
                        Amount::class.java,
                        Amount::class.java,
                        Amount::class.java,
                        Int::class.javaPrimitiveType,
                        Util.c
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                listingPrice ?: throw Util.g("listingPrice", "listingPrice", reader),
                purchasePrice ?: throw Util.g("purchasePrice", "purchasePrice", reader),
                fromPrice,
                Integer.valueOf(mask),
            null    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AmountContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("listingPrice")
        amountAdapter.toJson(writer, value_.listingPrice)
        writer.h("purchasePrice")
        amountAdapter.toJson(writer, value_.purchasePrice)
        writer.h("fromPrice")
        nullableAmountAdapter.toJson(writer, value_.fromPrice)
        writer.f()
    }

    override fun toString(): String = StringUtils2.build(37, "GeneratedJsonAdapter(AmountContainer)", "toString(...)")
}
