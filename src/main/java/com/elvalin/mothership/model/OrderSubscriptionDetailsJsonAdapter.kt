/*
 * Converts OrderSubscriptionDetails to and from a JSON object with 21 keys. Each property is
 * handed to a Moshi adapter that is fetched once, when this adapter is built. Reading stores each
 * known value in a local and clears one bit of mask0 for every key it sees; unknown keys are
 * skipped. When the object ends, the mask decides between the primary constructor and the defaults
 * constructor, which is found by reflection and cached in constructorRef. Writing emits the same
 * 21 keys in the same order, and a null object is refused.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderSubscriptionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSubscriptionDetails>() {
    /**
     * The position of each name here is the index that selectName returns, and the same number is
     * the bit cleared in mask0. Reordering, inserting or removing a name means changing the
     * matching when branch and mask constant too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryInterval",
	    "subscriptionId", "id", "number", "status", "internalStatus", "date", "email", "items",
	    "samples", "billingAddress", "deliveryDetails", "paymentMethods", "subTotal", "discount",
	    "vat", "taxTotal", "total", "promotions", "vouchers", "totalQuantity")

    private val nullableRecurentAdapter: JsonAdapter<Recurent?> =
        moshi.adapter(Recurent::class.java, emptySet(), "deliveryInterval")

    /**
     * One adapter serves all seven String properties, from subscriptionId to email. The label
     * passed as the last argument only names the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    /**
     * Shared by both items and samples, since both are List<OrderItem>.
     */
    private val nullableListOfOrderItemAdapter: JsonAdapter<List<OrderItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java),
        emptySet(), "items")

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "billingAddress")

    private val nullableDeliveryDetailsAdapter: JsonAdapter<DeliveryDetails?> =
        moshi.adapter(DeliveryDetails::class.java, emptySet(), "deliveryDetails")

    private val nullableListOfOrderPaymentMethodAdapter: JsonAdapter<List<OrderPaymentMethod>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderPaymentMethod::class.java),
        emptySet(), "paymentMethods")

    /**
     * Shared by subTotal, discount, vat, taxTotal and total.
     */
    private val nullableAmountAdapter: JsonAdapter<Amount?> =
        moshi.adapter(Amount::class.java, emptySet(), "subTotal")

    private val nullableListOfPromotionAdapter: JsonAdapter<List<Promotion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java),
        emptySet(), "promotions")

    private val nullableListOfVoucherAdapter: JsonAdapter<List<Voucher>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Voucher::class.java), emptySet(),
        "vouchers")

    /**
     * javaObjectType asks for the boxed Integer adapter, so that a JSON null can be read into
     * totalQuantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalQuantity")

    @Volatile
    private var constructorRef: Constructor<OrderSubscriptionDetails>? = null

    /**
     * The capacity 46 is exactly the length of the appended text: 21 characters for
     * "GeneratedJsonAdapter(", 24 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
	    append("GeneratedJsonAdapter(OrderSubscriptionDetails)") }

    override fun fromJson(reader: JsonReader): OrderSubscriptionDetails {
        reader.beginObject()
        // All bits start set; bit n is cleared once the key at options index n has been read. A
        // set bit later tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        var deliveryInterval: Recurent? = null
        var subscriptionId: String? = null
        var id: String? = null
        var number: String? = null
        var status: String? = null
        var internalStatus: String? = null
        var date: String? = null
        var email: String? = null
        var items: List<OrderItem>? = null
        var samples: List<OrderItem>? = null
        var billingAddress: Address? = null
        var deliveryDetails: DeliveryDetails? = null
        var paymentMethods: List<OrderPaymentMethod>? = null
        var subTotal: Amount? = null
        var discount: Amount? = null
        var vat: Amount? = null
        var taxTotal: Amount? = null
        var total: Amount? = null
        var promotions: List<Promotion>? = null
        var vouchers: List<Voucher>? = null
        var totalQuantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                //Name unmatched by `options`
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null still clears its bit, so the property stays null
                // instead of taking its default. A repeated key overwrites the earlier value, and
                // clearing its bit again changes nothing.
                0 -> {
                    deliveryInterval = nullableRecurentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    internalStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    items = nullableListOfOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    samples = nullableListOfOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    billingAddress = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deliveryDetails = nullableDeliveryDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    paymentMethods = nullableListOfOrderPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    subTotal = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    discount = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    vat = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    taxTotal = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    total = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    promotions = nullableListOfPromotionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    vouchers = nullableListOfVoucherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    totalQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
            }
        }
        reader.endObject()
        // -2097152 is -(2^21): every bit set except the 21 low ones, which means all 21 keys were
        // seen. Then all values are explicit and the primary constructor can be called directly.
        // For example, a missing "vouchers" leaves bit 0x80000 set, and the else branch runs.
        if (mask0 == -2097152) {
            @Suppress("UNCHECKED_CAST")
            return OrderSubscriptionDetails(
                deliveryInterval = deliveryInterval,
                subscriptionId = subscriptionId,
                id = id,
                number = number,
                status = status,
                internalStatus = internalStatus,
                date = date,
                email = email,
                items = items,
                samples = samples,
                billingAddress = billingAddress,
                deliveryDetails = deliveryDetails,
                paymentMethods = paymentMethods,
                subTotal = subTotal,
                discount = discount,
                vat = vat,
                taxTotal = taxTotal,
                total = total,
                promotions = promotions,
                vouchers = vouchers,
                totalQuantity = totalQuantity,
            )
        } else {
            // Parameter types are the 21 properties in declaration order, then an Int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type, matching Kotlin's synthetic defaults constructor.
            // totalQuantity uses Integer because it is nullable. The order must follow the class's
            // constructor, or the lookup throws.
            val localConstructor: Constructor<OrderSubscriptionDetails> =
                this.constructorRef ?: OrderSubscriptionDetails::class.java.getDeclaredConstructor(Recurent::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Address::class.java, DeliveryDetails::class.java, List::class.java, Amount::class.java, Amount::class.java, Amount::class.java, Amount::class.java, Amount::class.java, List::class.java, List::class.java, Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 goes in as the Int mask, so every parameter whose bit is still set gets its
            // default. The final null fills the marker slot.
            val result = localConstructor.newInstance(
                deliveryInterval,
                subscriptionId,
                id,
                number,
                status,
                internalStatus,
                date,
                email,
                items,
                samples,
                billingAddress,
                deliveryDetails,
                paymentMethods,
                subTotal,
                discount,
                vat,
                taxTotal,
                total,
                promotions,
                vouchers,
                totalQuantity,
                mask0,
                null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderSubscriptionDetails?) {
        // Null objects are rejected here; wrapping this adapter with nullSafe() handles them
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is passed to its adapter even when null. Whether a null name/value pair
        // actually appears depends on the writer's null-serialization setting. Key names must stay
        // identical to those in options so that output can be read back.
        writer.name("deliveryInterval")
        nullableRecurentAdapter.toJson(writer, value_.deliveryInterval)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("internalStatus")
        nullableStringAdapter.toJson(writer, value_.internalStatus)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("items")
        nullableListOfOrderItemAdapter.toJson(writer, value_.items)
        writer.name("samples")
        nullableListOfOrderItemAdapter.toJson(writer, value_.samples)
        writer.name("billingAddress")
        nullableAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("deliveryDetails")
        nullableDeliveryDetailsAdapter.toJson(writer, value_.deliveryDetails)
        writer.name("paymentMethods")
        nullableListOfOrderPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.name("subTotal")
        nullableAmountAdapter.toJson(writer, value_.subTotal)
        writer.name("discount")
        nullableAmountAdapter.toJson(writer, value_.discount)
        writer.name("vat")
        nullableAmountAdapter.toJson(writer, value_.vat)
        writer.name("taxTotal")
        nullableAmountAdapter.toJson(writer, value_.taxTotal)
        writer.name("total")
        nullableAmountAdapter.toJson(writer, value_.total)
        writer.name("promotions")
        nullableListOfPromotionAdapter.toJson(writer, value_.promotions)
        writer.name("vouchers")
        nullableListOfVoucherAdapter.toJson(writer, value_.vouchers)
        writer.name("totalQuantity")
        nullableIntAdapter.toJson(writer, value_.totalQuantity)
        writer.endObject()
    }
}
