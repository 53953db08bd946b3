/*
 * Converts Order to and from a JSON object with id, number, status, date and amount, where date
 * stays a plain string. Each key seen while parsing clears a bit in a mask. All five seen means
 * the positional constructor; anything less means a cached reflective constructor that applies
 * Order's defaults. Writing emits all five names in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Order>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "number", "status", "date", "amount")

    /**
     * Shared by id, number and date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStatusAdapter: JsonAdapter<Order.Status?> = moshi.adapter(Order.Status::class.java,
            emptySet(), "status")

    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
            emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Order)"
    }

    override fun fromJson(reader: JsonReader): Order {
        var id: String? = null
        var number: String? = null
        var status: Order.Status? = null
        var date: String? = null
        var amount: Amount? = null
        // Bits 0 to 4 stand for id, number, status, date and amount; each starts set and is
        // cleared when its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    amount = nullableAmountAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is 0xffffffe0, the value with bits 0 to 4 clear. Missing only date, for example,
        // leaves -32 | 8 = -24, so the defaults constructor supplies date.
        return if (mask == -32) {
            // Arguments are positional, so their order must follow Order's constructor parameters.
            Order(id, number, status, date, amount)
        } else {
            val localConstructor: Constructor<Order> = constructorRef ?: Order::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Order.Status::class.java, String::class.java, Amount::class
                            .java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passing mask tells the constructor which parameters to default; the final null fills
            // the marker slot.
            localConstructor.newInstance(id, number, status, date, amount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written even for null values; the writer's serializeNulls setting decides
        // whether such pairs appear.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("amount")
        nullableAmountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
