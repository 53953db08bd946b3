/*
 * Converts between ProductsResponse and a JSON object with Moshi. fromJson walks the object's keys
 * and hands the "products" value to a list-of-Product adapter, and toJson writes that one field
 * back. A bit mask records whether "products" was read. The mask chooses between a direct
 * constructor call and a reflective call to the Kotlin defaults constructor, whose lookup is
 * cached in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {
    /**
     * selectName returns index 0 for the "products" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(Types
            .newParameterizedType(List::class.java, Product::class.java), emptySet(), "products")

    /**
     * Filled on the first reflective build; concurrent first calls may each look it up, and each
     * lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductsResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductsResponse {
        var products: List<Product>? = null
        reader.beginObject()
        // Starts with every bit set; reading "products" clears bit 0, which leaves 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "products" key the mask stays -1, and the reflective branch passes it so that
        // products takes its declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProductsResponse(
                products
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductsResponse> = this.constructorRef ?:
            ProductsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                products,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the list itself may be null and is passed
     * on to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
