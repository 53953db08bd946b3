/*
 * Converts StoreCreditTransaction to and from JSON with Moshi. fromJson goes through the object's
 * keys in any order, stores each known one in a local and skips the rest, then builds the value
 * once the object ends; every field is required. Two delegate adapters are shared, one for both
 * string fields and one for both Amount fields. toJson writes the keys in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreCreditTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCreditTransaction>() {
    /**
     * selectName returns the index of a name in this list, so branches 0 to 3 in fromJson follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "balance", "amount",
        "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java, emptySet(),
        "balance")

    override fun toString(): String = "GeneratedJsonAdapter(StoreCreditTransaction)"

    override fun fromJson(reader: JsonReader): StoreCreditTransaction {
        var type: String? = null
        var balance: Amount? = null
        var amount: Amount? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any field throws unexpectedNull at once, and a repeated key
                    // overwrites the earlier value.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    balance = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "balance", reader)
                }

                2 -> {
                    amount = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                3 -> {
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so the error names the first
        // absent field in constructor order.
        return StoreCreditTransaction(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCreditTransaction?) {
        // Null input throws; wrap the adapter with nullSafe() to write nullable values.
        value ?: kotlin.run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("balance")
        amountAdapter.toJson(writer, value.balance)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
