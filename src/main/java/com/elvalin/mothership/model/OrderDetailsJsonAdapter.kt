/*
 * Converts OrderDetails to and from JSON objects with the Moshi library. The constructor builds
 * one delegate adapter for each distinct property type from the supplied Moshi, and both
 * directions route each property through them. fromJson matches keys against options by index and
 * records in a bit mask which properties it has seen. It then builds the object through the
 * primary constructor when all keys were present, or otherwise through a cached reflective
 * constructor that fills in defaults. toJson writes all nineteen properties in the fixed order of
 * the options list.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ReplaceArrayOfWithLiteral")
public class OrderDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetails>() {
  /**
   * Key order matters: selectName returns a position in this list, and fromJson's when branches
   * and mask bits use the same positions, so id is 0 with bit 0x01 and totalQuantity is 18 with
   * bit 0x40000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "status",
      "internalStatus", "date", "email", "items", "samples", "billingAddress", "deliveryDetails",
      "paymentMethods", "subTotal", "discount", "vat", "taxTotal", "total", "promotions", "vouchers",
      "totalQuantity")

  /**
   * One adapter serves all six string properties; the trailing name labels the lookup and does not
   * tie the adapter to id, as with the names passed for the other shared adapters.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Used for both items and samples, which share the element type.
   */
  private val nullableListOfOrderItemAdapter: JsonAdapter<List<OrderItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java), emptySet(),
      "items")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      emptySet(), "billingAddress")

  private val nullableDeliveryDetailsAdapter: JsonAdapter<DeliveryDetails?> =
      moshi.adapter(DeliveryDetails::class.java, emptySet(), "deliveryDetails")

  private val nullableListOfOrderPaymentMethodAdapter:
      JsonAdapter<List<OrderPaymentMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderPaymentMethod::class.java),
      emptySet(), "paymentMethods")

  /**
   * Shared by the five Amount properties, subTotal through total.
   */
  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
      emptySet(), "subTotal")

  private val nullableListOfPromotionAdapter: JsonAdapter<List<Promotion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java), emptySet(),
      "promotions")

  private val nullableListOfVoucherAdapter: JsonAdapter<List<Voucher>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Voucher::class.java), emptySet(),
      "vouchers")

  /**
   * The boxed Integer type lets a JSON null become a Kotlin null, where a primitive int adapter
   * would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalQuantity")

  /**
   * Holds the defaults-aware constructor after its first reflective lookup; volatile so one
   * thread's write is seen by others, and if two threads race, both simply repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderDetails>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderDetails").append(')') }

  override fun fromJson(reader: JsonReader): OrderDetails {
    // Throws unless the next token opens an object, so a JSON array or scalar fails here.
    reader.beginObject()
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
    // Starts with every bit set; bit n stays set until the key at options index n is read, so a
    // set bit means that property was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      // Returns the index of a matching key, or -1 for a name not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects included, so extra payload fields are ignored
          // under the reader's default settings.
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; a JSON null is stored as null and still
          // clears the bit, so an explicit null overrides the constructor default.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          internalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          items = nullableListOfOrderItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          samples = nullableListOfOrderItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          billingAddress = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          deliveryDetails = nullableDeliveryDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          paymentMethods = nullableListOfOrderPaymentMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          subTotal = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          discount = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          vat = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          taxTotal = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          total = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          promotions = nullableListOfPromotionAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          vouchers = nullableListOfVoucherAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          totalQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
      }
    }
    // Consumes the closing brace before construction, leaving the reader positioned after this
    // object for the caller.
    reader.endObject()
    // 0xfff80000 is -1 with the low 19 bits cleared, which means all 19 keys were present; no
    // defaults are needed, so the primary constructor is called directly.
    if (mask0 == 0xfff80000.toInt()) {
      return OrderDetails(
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
        totalQuantity = totalQuantity
      )
    }
    // Reads the volatile field once into a local so the null check and the later use see the same
    // reference.
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // Looks up Kotlin's defaults constructor, whose parameters are the 19 property types, then a
      // primitive int for the mask, then the marker class that sets it apart from the primary
      // constructor.
      localConstructorRef = OrderDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, Address::class.java,
          DeliveryDetails::class.java, List::class.java, Amount::class.java, Amount::class.java,
          Amount::class.java, Amount::class.java, Amount::class.java, List::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // Passes mask0 as the defaults mask, where each still-set bit tells the constructor to use the
    // declared default for that position. For example, if only id and total arrived, bits 0 and 15
    // are cleared and the other 17 properties take their defaults. The trailing null fills the
    // marker parameter.
    return localConstructorRef.newInstance(id, number, status, internalStatus, date, email, items,
        samples, billingAddress, deliveryDetails, paymentMethods, subTotal, discount, vat, taxTotal,
        total, promotions, vouchers, totalQuantity, mask0, null)
  }

  /**
   * Writes every property under its key in options order. Null properties go to the nullable
   * adapters, and the writer's serializeNulls setting decides whether they appear as JSON null or
   * are dropped.
   */
  override fun toJson(writer: JsonWriter, value: OrderDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("internalStatus")
    nullableStringAdapter.toJson(writer, value.internalStatus)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("items")
    nullableListOfOrderItemAdapter.toJson(writer, value.items)
    writer.name("samples")
    nullableListOfOrderItemAdapter.toJson(writer, value.samples)
    writer.name("billingAddress")
    nullableAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("deliveryDetails")
    nullableDeliveryDetailsAdapter.toJson(writer, value.deliveryDetails)
    writer.name("paymentMethods")
    nullableListOfOrderPaymentMethodAdapter.toJson(writer, value.paymentMethods)
    writer.name("subTotal")
    nullableAmountAdapter.toJson(writer, value.subTotal)
    writer.name("discount")
    nullableAmountAdapter.toJson(writer, value.discount)
    writer.name("vat")
    nullableAmountAdapter.toJson(writer, value.vat)
    writer.name("taxTotal")
    nullableAmountAdapter.toJson(writer, value.taxTotal)
    writer.name("total")
    nullableAmountAdapter.toJson(writer, value.total)
    writer.name("promotions")
    nullableListOfPromotionAdapter.toJson(writer, value.promotions)
    writer.name("vouchers")
    nullableListOfVoucherAdapter.toJson(writer, value.vouchers)
    writer.name("totalQuantity")
    nullableIntAdapter.toJson(writer, value.totalQuantity)
    writer.endObject()
  }
}
