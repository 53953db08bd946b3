/*
 * Converts BasketDetails to and from a JSON object with Moshi, handing each property to a child
 * adapter that the Moshi instance supplies. fromJson matches each key against a fixed table of
 * names and stores the value in a local. It also clears one bit of an Int mask per key seen. When
 * all 24 keys have appeared it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor through reflection, passing the mask so missing properties take
 * their declared defaults. toJson writes all 24 keys in the same fixed order, and the only state
 * kept between calls is the cached reflective constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * The moshi argument is only used while building the child adapters below, so one instance of this
 * adapter reuses them for every call.
 */
class BasketDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketDetails>() {
  /**
   * A name's position in this list is the index selectName returns, the case number in fromJson,
   * the mask bit cleared for it and its place in the reflective constructor's parameters, so
   * reordering or inserting a name must be done in all four places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email",
      "totalQuantity", "subtotal", "discount", "taxTotal", "total", "basketPromotions", "shippingPromotions",
      "vouchers", "giftCards", "items", "samples", "deliveryOption", "deliveryType", "deliveryCost", "shippingAddress",
      "billingAddress", "giftMessage", "isShippable", "useStoreCredit", "paymentToken",
      "alerts", "freeGiftWrapIncluded")

  /**
   * One adapter serves id, email, deliveryType and paymentToken; the last argument names only the
   * first of those properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Integer type so a JSON null can map to a null Int instead of
   * failing as a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalQuantity")

  /**
   * Shared by subtotal, discount, taxTotal, total and deliveryCost.
   */
  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter<Amount?>(Amount::class.java, emptySet(), "subtotal")

  /**
   * Types.newParameterizedType builds the full List<Promotion> type so each element is parsed as a
   * Promotion; basketPromotions and shippingPromotions share this adapter.
   */
  private val nullableListOfPromotionAdapter: JsonAdapter<List<Promotion>?> = moshi.adapter<List<Promotion>?>(Types.newParameterizedType(List::class.java,
      Promotion::class.java), emptySet(), "basketPromotions")

  private val nullableListOfVoucherAdapter: JsonAdapter<List<Voucher>?> = moshi.adapter<List<Voucher>?>(Types.newParameterizedType(List::class.java,
      Voucher::class.java), emptySet(), "vouchers")

  private val nullableListOfGiftcardAdapter: JsonAdapter<List<Giftcard>?> = moshi.adapter<List<Giftcard>?>(Types.newParameterizedType(List::class.java,
      Giftcard::class.java), emptySet(), "giftCards")

  /**
   * Shared by items and samples, both being lists of BasketLineItem.
   */
  private val nullableListOfBasketLineItemAdapter: JsonAdapter<List<BasketLineItem>?> = moshi.adapter<List<BasketLineItem>?>(Types.newParameterizedType(List::class.java,
      BasketLineItem::class.java), emptySet(), "items")

  private val nullableShippingMethodAdapter: JsonAdapter<ShippingMethod?> = moshi.adapter<ShippingMethod?>(ShippingMethod::class.java, emptySet(), "deliveryOption")

  /**
   * Shared by shippingAddress and billingAddress.
   */
  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter<Address?>(Address::class.java, emptySet(), "shippingAddress")

  private val nullableGiftMessageAdapter: JsonAdapter<GiftMessage?> = moshi.adapter<GiftMessage?>(GiftMessage::class.java, emptySet(), "giftMessage")

  /**
   * Boxed Boolean, shared by isShippable, useStoreCredit and freeGiftWrapIncluded.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isShippable")

  private val nullableListOfBasketAlertAdapter: JsonAdapter<List<BasketAlert>?> = moshi.adapter<List<BasketAlert>?>(Types.newParameterizedType(List::class.java,
      BasketAlert::class.java), emptySet(), "alerts")

  @Volatile
  private var constructorRef: Constructor<BasketDetails>? = null

  /**
   * The capacity of 35 equals the length of the appended text.
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(BasketDetails)") }

  /**
   * The reader must be positioned at the start of a JSON object; every local starts as null and
   * keeps null for any key that never appears.
   */
  override fun fromJson(reader: JsonReader): BasketDetails {
    reader.beginObject()
    // All 32 bits start set, and bit i is cleared when key i is read; bits 24 to 31 are never
    // touched, so they stay set.
    var mask0 = -1
    var id: String? = null
    var email: String? = null
    var totalQuantity: Int? = null
    var subtotal: Amount? = null
    var discount: Amount? = null
    var taxTotal: Amount? = null
    var total: Amount? = null
    var basketPromotions: List<Promotion>? = null
    var shippingPromotions: List<Promotion>? = null
    var vouchers: List<Voucher>? = null
    var giftCards: List<Giftcard>? = null
    var items: List<BasketLineItem>? = null
    var samples: List<BasketLineItem>? = null
    var deliveryOption: ShippingMethod? = null
    var deliveryType: String? = null
    var deliveryCost: Amount? = null
    var shippingAddress: Address? = null
    var billingAddress: Address? = null
    var giftMessage: GiftMessage? = null
    var isShippable: Boolean? = null
    var useStoreCredit: Boolean? = null
    var paymentToken: String? = null
    var alerts: List<BasketAlert>? = null
    var freeGiftWrapIncluded: Boolean? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe has only bit 0 clear, so this clears the id bit; each later case uses the
          // next bit, e.g. 0xfffffeff clears bit 8 for shippingPromotions.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A key present with a JSON null value still clears its bit, so an explicit null is
          // passed to the constructor instead of the default; a repeated key overwrites the
          // earlier value and clears the same bit again.
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subtotal = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          discount = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          taxTotal = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          total = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          basketPromotions = nullableListOfPromotionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          shippingPromotions = nullableListOfPromotionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          vouchers = nullableListOfVoucherAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          giftCards = nullableListOfGiftcardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          items = nullableListOfBasketLineItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          samples = nullableListOfBasketLineItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          deliveryOption = nullableShippingMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          deliveryType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          deliveryCost = nullableAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          shippingAddress = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          billingAddress = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          giftMessage = nullableGiftMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          isShippable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          useStoreCredit = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          paymentToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          alerts = nullableListOfBasketAlertAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          freeGiftWrapIncluded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Both the name and its value must be consumed, or the next hasNext and selectName would
          // read the unknown value as a key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object for whatever follows.
    reader.endObject()
    // 0xff000000 means all 24 low bits are clear, i.e. every key appeared. If only "alerts" was
    // missing, bit 22 stays set, the mask is 0xff400000 and the reflective branch runs.
    return if (mask0 == 0xff000000.toInt()) {
      BasketDetails(
      id = id,
      email = email,
      totalQuantity = totalQuantity,
      subtotal = subtotal,
      discount = discount,
      taxTotal = taxTotal,
      total = total,
      basketPromotions = basketPromotions,
      shippingPromotions = shippingPromotions,
      vouchers = vouchers,
      giftCards = giftCards,
      items = items,
      samples = samples,
      deliveryOption = deliveryOption,
      deliveryType = deliveryType,
      deliveryCost = deliveryCost,
      shippingAddress = shippingAddress,
      billingAddress = billingAddress,
      giftMessage = giftMessage,
      isShippable = isShippable,
      useStoreCredit = useStoreCredit,
      paymentToken = paymentToken,
      alerts = alerts,
      freeGiftWrapIncluded = freeGiftWrapIncluded
      )
    } else {
      // Reads the volatile field once into a local so the null check and the use see the same
      // value.
      val localConstructorRef = this.constructorRef
      // These parameter types are the 24 property types, then a primitive Int mask and the marker
      // type that Kotlin's default-argument constructor takes; if BasketDetails's constructor
      // changes, this list must match it or getDeclaredConstructor throws NoSuchMethodException.
      val constructor: Constructor<BasketDetails> = localConstructorRef ?: BasketDetails::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaObjectType, Amount::class.java, Amount::class.java, Amount::class.java, Amount::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, ShippingMethod::class.java, String::class.java, Amount::class.java, Address::class.java, Address::class.java, GiftMessage::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor so later partial objects skip the reflective lookup.
        this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to ignore that argument and use the
      // parameter's default; one Int covers all 24 parameters, and the trailing null fills the
      // marker slot.
      constructor.newInstance(
          id,
          email,
          totalQuantity,
          subtotal,
          discount,
          taxTotal,
          total,
          basketPromotions,
          shippingPromotions,
          vouchers,
          giftCards,
          items,
          samples,
          deliveryOption,
          deliveryType,
          deliveryCost,
          shippingAddress,
          billingAddress,
          giftMessage,
          isShippable,
          useStoreCredit,
          paymentToken,
          alerts,
          freeGiftWrapIncluded,
          mask0,
          null
              )
    }
  }

  /**
   * Writes every key even when its value is null; whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BasketDetails?) {
    // A null BasketDetails cannot be written here; callers needing that must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key strings match those in options, so output from here reads back through fromJson with
    // every bit cleared, taking the direct constructor path.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("totalQuantity")
    nullableIntAdapter.toJson(writer, value_.totalQuantity)
    writer.name("subtotal")
    nullableAmountAdapter.toJson(writer, value_.subtotal)
    writer.name("discount")
    nullableAmountAdapter.toJson(writer, value_.discount)
    writer.name("taxTotal")
    nullableAmountAdapter.toJson(writer, value_.taxTotal)
    writer.name("total")
    nullableAmountAdapter.toJson(writer, value_.total)
    writer.name("basketPromotions")
    nullableListOfPromotionAdapter.toJson(writer, value_.basketPromotions)
    writer.name("shippingPromotions")
    nullableListOfPromotionAdapter.toJson(writer, value_.shippingPromotions)
    writer.name("vouchers")
    nullableListOfVoucherAdapter.toJson(writer, value_.vouchers)
    writer.name("giftCards")
    nullableListOfGiftcardAdapter.toJson(writer, value_.giftCards)
    writer.name("items")
    nullableListOfBasketLineItemAdapter.toJson(writer, value_.items)
    writer.name("samples")
    nullableListOfBasketLineItemAdapter.toJson(writer, value_.samples)
    writer.name("deliveryOption")
    nullableShippingMethodAdapter.toJson(writer, value_.deliveryOption)
    writer.name("deliveryType")
    nullableStringAdapter.toJson(writer, value_.deliveryType)
    writer.name("deliveryCost")
    nullableAmountAdapter.toJson(writer, value_.deliveryCost)
    writer.name("shippingAddress")
    nullableAddressAdapter.toJson(writer, value_.shippingAddress)
    writer.name("billingAddress")
    nullableAddressAdapter.toJson(writer, value_.billingAddress)
    writer.name("giftMessage")
    nullableGiftMessageAdapter.toJson(writer, value_.giftMessage)
    writer.name("isShippable")
    nullableBooleanAdapter.toJson(writer, value_.isShippable)
    writer.name("useStoreCredit")
    nullableBooleanAdapter.toJson(writer, value_.useStoreCredit)
    writer.name("paymentToken")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.name("alerts")
    nullableListOfBasketAlertAdapter.toJson(writer, value_.alerts)
    writer.name("freeGiftWrapIncluded")
    nullableBooleanAdapter.toJson(writer, value_.freeGiftWrapIncluded)
    writer.endObject()
  }
}
