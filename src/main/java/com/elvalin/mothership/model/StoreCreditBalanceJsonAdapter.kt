/*
 * Reads and writes StoreCreditBalance as a JSON object with the single key balance. The balance
 * value is handed to the Amount adapter that the Moshi instance provides; unknown keys are skipped
 * on read, and balance is required.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreCreditBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCreditBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balance")

    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java, emptySet(),
        "balance")

    override fun toString(): String = "GeneratedJsonAdapter(StoreCreditBalance)"

    override fun fromJson(reader: JsonReader): StoreCreditBalance {
        var balance: Amount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip both the name and the value of any key other than balance.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null balance fails here with unexpectedNull, while an absent key gets
                    // through the loop and fails below with missingProperty.
                    balance = amountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "balance", reader)
                }
            }
        }
        reader.endObject()
        return StoreCreditBalance(
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCreditBalance?) {
        // A null value throws rather than writing JSON null; wrap the adapter with nullSafe() for
        // nullable use.
        value ?: kotlin.run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("balance")
        amountAdapter.toJson(writer, value.balance)
        writer.endObject()
    }
}
