/*
 * Converts BasketLineItem to and from JSON. Amounts, the product, the two lists and the nested
 * configuration are handed to adapters that Moshi supplies when this adapter is built. Reading
 * uses the same scheme as the configuration adapter: known keys fill locals and clear one mask bit
 * each, unknown keys are skipped, and the mask decides between a direct constructor call and a
 * reflective call to the defaults constructor. No property here is rejected on null. Writing emits
 * all nine keys in declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BasketLineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketLineItem>() {
    /**
     * The index of each name is both the when branch and the bit it clears, so this order, the
     * branches and the bit values must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basketLineItemId", "quantity",
            "subTotal", "discount", "total", "product", "selectedBundleItems", "promotions",
            "configuration")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "basketLineItemId")

    /**
     * javaObjectType gives the boxed Integer, so quantity can be null; for the same reason the
     * reflective lookup below lists Integer::class.java for quantity but Integer.TYPE for the
     * mask.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    /**
     * Shared by subTotal, discount and total; the name given is only the first of them.
     */
    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
            emptySet(), "subTotal")

    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
            emptySet(), "product")

    /**
     * Types.newParameterizedType builds the full List<BundleItem> type, so each element is parsed
     * with BundleItem's adapter.
     */
    private val nullableListOfBundleItemAdapter: JsonAdapter<List<BundleItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BundleItem::class.java), emptySet(),
            "selectedBundleItems")

    private val nullableListOfPromotionAdapter: JsonAdapter<List<Promotion>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java), emptySet(),
            "promotions")

    /**
     * Nested configuration objects go through Moshi's adapter for BasketLineItemConfiguration, so
     * its dotted keys and defaults apply inside this object.
     */
    private val nullableBasketLineItemConfigurationAdapter:
            JsonAdapter<BasketLineItemConfiguration?> =
            moshi.adapter(BasketLineItemConfiguration::class.java, emptySet(), "configuration")

    @Volatile
    private var constructorRef: Constructor<BasketLineItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BasketLineItem)"

    override fun fromJson(reader: JsonReader): BasketLineItem {
        var basketLineItemId: String? = null
        var quantity: Int? = null
        var subTotal: Amount? = null
        var discount: Amount? = null
        var total: Amount? = null
        var product: Product? = null
        var selectedBundleItems: List<BundleItem>? = null
        var promotions: List<Promotion>? = null
        var configuration: BasketLineItemConfiguration? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    basketLineItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A JSON null and an absent key both leave quantity null here, but only a
                    // present key clears bit 1; an absent one makes the constructor use its
                    // default.
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    subTotal = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    discount = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    total = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    product = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    selectedBundleItems = nullableListOfBundleItemAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    promotions = nullableListOfPromotionAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    configuration = nullableBasketLineItemConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, so all nine keys were present and no default is
        // needed.
        return if (mask0 == -512) {
            BasketLineItem(
                basketLineItemId = basketLineItemId,
                quantity = quantity,
                subTotal = subTotal,
                discount = discount,
                total = total,
                product = product,
                selectedBundleItems = selectedBundleItems,
                promotions = promotions,
                configuration = configuration
            )
        } else {
            // Example: a line item with only quantity and total gives mask0 = -1 and ~2 and ~16 =
            // -19, and the seven bits still set make the other properties take their defaults;
            // generic List parameters appear as plain List::class.java in this signature.
            val localConstructor: Constructor<BasketLineItem> =
                this.constructorRef ?: BasketLineItem::class.java.getDeclaredConstructor(
                        java.lang.String::class.java, Integer::class.java, Amount::class.java,
                        Amount::class.java, Amount::class.java, Product::class.java, List::class.java,
                        List::class.java, BasketLineItemConfiguration::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows the nine values and the trailing null fills the marker parameter.
            localConstructor.newInstance(basketLineItemId, quantity, subTotal, discount, total,
                    product, selectedBundleItems, promotions, configuration, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketLineItem?) {
        // A null value throws; nullSafe() is the way to write JSON null for a missing line item.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("basketLineItemId")
        nullableStringAdapter.toJson(writer, value_.basketLineItemId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("subTotal")
        nullableAmountAdapter.toJson(writer, value_.subTotal)
        writer.name("discount")
        nullableAmountAdapter.toJson(writer, value_.discount)
        writer.name("total")
        nullableAmountAdapter.toJson(writer, value_.total)
        writer.name("product")
        nullableProductAdapter.toJson(writer, value_.product)
        writer.name("selectedBundleItems")
        nullableListOfBundleItemAdapter.toJson(writer, value_.selectedBundleItems)
        writer.name("promotions")
        nullableListOfPromotionAdapter.toJson(writer, value_.promotions)
        // The nested adapter writes its own object with all six dotted keys inside this one.
        writer.name("configuration")
        nullableBasketLineItemConfigurationAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }
}
