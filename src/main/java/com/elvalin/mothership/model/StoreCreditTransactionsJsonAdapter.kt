/*
 * Moshi adapter that reads and writes StoreCreditTransactions JSON objects by handing each
 * property to a nested adapter. fromJson gathers the two fields and tracks in a bit mask which
 * defaulted constructor arguments were seen. It then builds the object either through the normal
 * constructor or through the Kotlin defaults constructor, which it finds by reflection and caches
 * in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCreditTransactionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCreditTransactions>() {

    /**
     * Indexes here match the selectName branches in fromJson: 0 is balance and 1 is transactions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance",
            "transactions")

    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter<Amount>(Amount::class.java, emptySet(), "balance")

    private val nullableListOfStoreCreditTransactionAdapter:
            JsonAdapter<List<StoreCreditTransaction>?> =
            moshi.adapter<List<StoreCreditTransaction>?>(
                Types.newParameterizedType(List::class.java,
                        StoreCreditTransaction::class.java), emptySet(), "transactions")

    @Volatile
    private var constructorRef: Constructor<StoreCreditTransactions>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("StoreCreditTransactions").append(')') }

    override fun fromJson(reader: JsonReader): StoreCreditTransactions {
        var balance: Amount? = null
        var transactions: List<StoreCreditTransaction>? = null
        // Starts with every bit set; bit 1 stands for the transactions argument, which has a
        // default, and is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null balance fails here, while an absent balance fails later through
                // missingProperty.
                0 -> balance = amountAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("balance", "balance", reader)
                1 -> {
                    transactions = nullableListOfStoreCreditTransactionAdapter.fromJson(reader)
                    // $mask is a bit set indicating which constructor arguments are not assigned
                    // but will be defaulted.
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
        // -3 means transactions was present, so no default is needed. For example,
        // {"balance":{...}} alone leaves mask0 at -1 and takes the reflective branch, where the
        // mask makes transactions fall back to null.
        if (mask0 == 0xfffffffd.toInt()) {
            return StoreCreditTransactions(
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                transactions = transactions
            )
        } else {
            val localConstructorRef = constructorRef ?:
                    StoreCreditTransactions::class.java.getDeclaredConstructor(
                    Amount::class.java, kotlin.collections.List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                transactions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreCreditTransactions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        amountAdapter.toJson(writer, value.balance)
        writer.name("transactions")
        nullableListOfStoreCreditTransactionAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }
}
