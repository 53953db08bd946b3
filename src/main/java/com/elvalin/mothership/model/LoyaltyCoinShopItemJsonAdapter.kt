/*
 * Maps LoyaltyCoinShopItem to and from a JSON object of eight optional properties, three of them
 * nested LoyaltyCoinShopItemContent objects handled by a delegate from the same Moshi instance.
 * fromJson accepts the properties in any order, storing each value and clearing its bit in an
 * eight-bit mask. When every bit is cleared it calls the constructor directly; otherwise it passes
 * the mask to Kotlin's default-argument constructor so missing properties keep their declared
 * defaults. toJson emits all eight in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LoyaltyCoinShopItemJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCoinShopItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "type", "price", "contentInHistory", "contentInShop",
        "contentInWallet", "hideForTier", "hideItemFromShop"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType requests the boxed Double, whose adapter accepts a JSON null and returns null
     * rather than failing as a primitive would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    /**
     * Shared by contentInHistory, contentInShop and contentInWallet; the field name argument only
     * labels it.
     */
    private val nullableLoyaltyCoinShopItemContentAdapter: JsonAdapter<LoyaltyCoinShopItemContent?> =
        moshi.adapter(LoyaltyCoinShopItemContent::class.java, emptySet(), "contentInHistory")
    /**
     * Types.newParameterizedType builds List<String> so that elements are read as strings rather
     * than through the raw List type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hideForTier"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideItemFromShop")

    @Volatile private var constructorRef: Constructor<LoyaltyCoinShopItem>? = null

    override fun toString() = "GeneratedJsonAdapter(LoyaltyCoinShopItem)"

    override fun fromJson(reader: JsonReader): LoyaltyCoinShopItem {
        var name: String? = null
        var type: String? = null
        var price: Double? = null
        var contentInHistory: LoyaltyCoinShopItemContent? = null
        var contentInShop: LoyaltyCoinShopItemContent? = null
        var contentInWallet: LoyaltyCoinShopItemContent? = null
        var hideForTier: List<String>? = null
        var hideItemFromShop: Boolean? = null

        // Bit i tracks option index i: -2, -3, -5 up to -129 equal ~1, ~2, ~4 up to ~128, clearing
        // bits 0 through 7 in turn.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { price = nullableDoubleAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { contentInHistory = nullableLoyaltyCoinShopItemContentAdapter.fromJson(reader); mask = mask and -9 }
                4 -> { contentInShop = nullableLoyaltyCoinShopItemContentAdapter.fromJson(reader); mask = mask and -17 }
                5 -> { contentInWallet = nullableLoyaltyCoinShopItemContentAdapter.fromJson(reader); mask = mask and -33 }
                6 -> { hideForTier = nullableListOfStringAdapter.fromJson(reader); mask = mask and -65 }
                7 -> { hideItemFromShop = nullableBooleanAdapter.fromJson(reader); mask = mask and -129 }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with bits 0 to 7 cleared. Example: JSON with only name and price gives -1 &
        // -2 & -5 = -6, so the six other parameters take their defaults through the branch below.
        if (mask == -256) {
            return LoyaltyCoinShopItem(
                name, type, price, contentInHistory, contentInShop,
                contentInWallet, hideForTier, hideItemFromShop
            )
        } else {
            // Parameter classes must match the constructor exactly: Double and Boolean are the
            // boxed javaObjectType, List is the erased raw class, and the Int mask and Kotlin's
            // default-constructor marker follow.
            val localConstructor = constructorRef ?:
            LoyaltyCoinShopItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Double::class.javaObjectType,
                LoyaltyCoinShopItemContent::class.java, LoyaltyCoinShopItemContent::class.java,
                LoyaltyCoinShopItemContent::class.java, List::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker slot; the mask must sit just before it.
            return localConstructor.newInstance(
                name, type, price, contentInHistory, contentInShop,
                contentInWallet, hideForTier, hideItemFromShop, mask, null
            )
        }
    }

    /**
     * For a null property the nullable delegate writes a JSON null, and the writer may drop it
     * when it is not serializing nulls.
     */
    override fun toJson(writer: JsonWriter, value_: LoyaltyCoinShopItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type"); nullableStringAdapter.toJson(writer, value_.type)
        writer.name("price"); nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("contentInHistory"); nullableLoyaltyCoinShopItemContentAdapter.toJson(writer, value_.contentInHistory)
        writer.name("contentInShop"); nullableLoyaltyCoinShopItemContentAdapter.toJson(writer, value_.contentInShop)
        writer.name("contentInWallet"); nullableLoyaltyCoinShopItemContentAdapter.toJson(writer, value_.contentInWallet)
        writer.name("hideForTier"); nullableListOfStringAdapter.toJson(writer, value_.hideForTier)
        writer.name("hideItemFromShop"); nullableBooleanAdapter.toJson(writer, value_.hideItemFromShop)
        writer.endObject()
    }
}
