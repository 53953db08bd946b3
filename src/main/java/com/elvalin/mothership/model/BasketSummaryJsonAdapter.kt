/*
 * Converts BasketSummary to and from JSON, handing each property to an adapter obtained from the
 * Moshi instance at construction. fromJson matches keys against a fixed name table and holds each
 * value in a local. It also records in a bitmask which optional properties arrived, then builds
 * the object either directly or through a cached reflective constructor that fills in defaults.
 * toJson writes all eleven properties in table order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasketSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketSummary>() {
    /**
     * The position of each name in this table is the index that selectName returns, so it must
     * stay in step with branches 0 to 10 of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalQuantity", "total",
        "id", "subtotal", "discount", "taxTotal", "deliveryOption", "deliveryType", "deliveryCost",
        "isShippable", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "totalQuantity")

    private val amountAdapter: JsonAdapter<Amount> = moshi.adapter<Amount>(Amount::class.java,
        emptySet(), "total")

    /**
     * One adapter serves both id and deliveryType, and the nullable Amount adapter serves four
     * fields. The name argument is only the field name Moshi attaches to its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter<Amount?>(Amount::class.java,
        emptySet(), "subtotal")

    private val nullableShippingMethodAdapter: JsonAdapter<ShippingMethod?> = moshi.adapter<ShippingMethod?>(ShippingMethod::class.java, emptySet(), "deliveryOption")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isShippable")

    private val nullableListOfBasketLineItemAdapter: JsonAdapter<List<BasketLineItem>?> = moshi.adapter<List<BasketLineItem>?>(
        Types.newParameterizedType(MutableList::class.java, BasketLineItem::class.java),
        emptySet(), "items")

    /**
     * Set on the first decode that lacks an optional key. Because the field is volatile, other
     * threads see the cached constructor; concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<BasketSummary>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BasketSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): BasketSummary {
        var totalQuantity: Int? = null
        var total: Amount? = null
        var id: String? = null
        var subtotal: Amount? = null
        var discount: Amount? = null
        var taxTotal: Amount? = null
        var deliveryOption: ShippingMethod? = null
        var deliveryType: String? = null
        var deliveryCost: Amount? = null
        var isShippable: Boolean? = null
        var items: List<BasketLineItem>? = null
        // Each cleared bit marks an optional property that was read rather than left at its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // while a missing key fails later with missingProperty. If a key repeats, its
                    // last value wins.
                    totalQuantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuantity", "totalQuantity", reader)
                }
                1 -> {
                    total = this.amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }
                2 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so null is passed as given rather
                    // than the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subtotal = this.nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    discount = this.nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    taxTotal = this.nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deliveryOption = this.nullableShippingMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    deliveryType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    deliveryCost = this.nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isShippable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    items = this.nullableListOfBasketLineItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 are never cleared, and clearing bits 2 to 10 from -1 leaves 0xfffff803, so
        // the direct constructor is used only when all nine optional keys appeared.
        if (mask0 == 0xfffff803.toInt()) {
            return BasketSummary(
                totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity", "totalQuantity", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                id = id,
                subtotal = subtotal,
                discount = discount,
                taxTotal = taxTotal,
                deliveryOption = deliveryOption,
                deliveryType = deliveryType,
                deliveryCost = deliveryCost,
                isShippable = isShippable,
                items = items
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the normal parameters, then an Int
            // mask and a marker. Each set mask bit makes it use that parameter's default.
            val localConstructor = this.constructorRef
                ?: BasketSummary::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Amount::class.java, String::class.java, Amount::class.java, Amount::class.java, Amount::class.java, ShippingMethod::class.java, String::class.java, Amount::class.java, Boolean::class.javaObjectType, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: a body without "id" leaves bit 2 set (mask 0xfffff807), so id takes its
            // default of null. Arguments must follow the parameter order of the lookup above.
            return localConstructor.newInstance(
                totalQuantity ?: throw Util.missingProperty("totalQuantity", "totalQuantity", reader),
                total ?: throw Util.missingProperty("total", "total", reader),
                id,
                subtotal,
                discount,
                taxTotal,
                deliveryOption,
                deliveryType,
                deliveryCost,
                isShippable,
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketSummary?) {
        if (value_ == null) {
            // Callers that may pass null must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Nullable adapters hand null values to the writer, so whether null properties appear
            // in the output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("totalQuantity")
            this.intAdapter.toJson(writer, value_.totalQuantity)
            writer.name("total")
            this.amountAdapter.toJson(writer, value_.total)
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, value_.id)
            writer.name("subtotal")
            this.nullableAmountAdapter.toJson(writer, value_.subtotal)
            writer.name("discount")
            this.nullableAmountAdapter.toJson(writer, value_.discount)
            writer.name("taxTotal")
            this.nullableAmountAdapter.toJson(writer, value_.taxTotal)
            writer.name("deliveryOption")
            this.nullableShippingMethodAdapter.toJson(writer, value_.deliveryOption)
            writer.name("deliveryType")
            this.nullableStringAdapter.toJson(writer, value_.deliveryType)
            writer.name("deliveryCost")
            this.nullableAmountAdapter.toJson(writer, value_.deliveryCost)
            writer.name("isShippable")
            this.nullableBooleanAdapter.toJson(writer, value_.isShippable)
            writer.name("items")
            this.nullableListOfBasketLineItemAdapter.toJson(writer, value_.items)
            writer.endObject()
        }
    }
}
