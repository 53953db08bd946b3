/*
 * Converts AddBasketProduct to and from JSON. fromJson requires skuId and quantity: a JSON null
 * for either throws at once, and a missing key throws after the object is closed. Only
 * configuration and childItems clear mask bits, so the mask chooses between the plain constructor
 * and a cached reflected default-argument constructor purely by which optional keys appeared.
 * childItems goes through a list adapter of this same type, so nested items are parsed
 * recursively.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddBasketProductJsonAdapter(moshi: Moshi) : JsonAdapter<AddBasketProduct>() {

    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "quantity", "configuration",
            "childItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "skuId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "quantity")

    /**
     * Any maps to Moshi's object adapter, so configuration becomes whatever the JSON held: maps,
     * lists, strings, numbers as Double, booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "configuration")

    private val nullableListOfAddBasketProductAdapter: JsonAdapter<List<AddBasketProduct>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, AddBasketProduct::class.java), emptySet(),
            "childItems")

    override fun toString(): String = "GeneratedJsonAdapter(AddBasketProduct)"

    @Volatile
    private var constructorRef: Constructor<AddBasketProduct>? = null

    override fun fromJson(reader: JsonReader): AddBasketProduct {
        var skuId: String? = null
        var quantity: Int? = null
        var configuration: Any? = null
        var childItems: List<AddBasketProduct>? = null
        // Bits 1 and 2 are never cleared because skuId and quantity have no defaults; only bits 4
        // and 8 track the optional keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No mask bit is cleared here; a null skuId is caught now, and an absent one
                    // later via missingProperty.
                    skuId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("skuId", "skuId", reader)
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                2 -> {
                    configuration = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    childItems = nullableListOfAddBasketProductAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both optional keys were present;
        // {"skuId":"a","quantity":1} instead leaves -1 and takes the reflected path.
        if (mask == -13) {
            @Suppress("UNCHECKED_CAST")
            return AddBasketProduct(
                    skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                    quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                    configuration = configuration,
                    childItems = childItems
            )
        } else {
            // Some optional properties are absent: the synthetic constructor fills in their defaults from the mask
            @Suppress("RedundantModalityModifier", "LocalVariableName", "RemoveExplicitTypeArguments", "HasPlatformType")
            return (constructorRef ?: AddBasketProduct::class.java.getDeclaredConstructor(String::
                    class.java,Int::class.javaPrimitiveType,Any::class.java,MutableList::
                    class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Required values are checked again on this path, so a missing skuId or quantity
                // throws before any constructor runs.
                constructorRef = it
            }).newInstance(skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                    quantity ?: throw Util.missingProperty("quantity", "quantity", reader), configuration,
                    childItems,mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddBasketProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declared order, with childItems serialized recursively through the
        // same list adapter.
        writer.beginObject()
        writer.name("skuId")
        stringAdapter.toJson(writer, value_.skuId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("configuration")
        nullableAnyAdapter.toJson(writer, value_.configuration)
        writer.name("childItems")
        nullableListOfAddBasketProductAdapter.toJson(writer, value_.childItems)
        writer.endObject()
    }
}
