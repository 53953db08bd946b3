/*
 * Reads and writes ProductMatcherResponse as a JSON object with one key, productMatchers, whose
 * list goes through a nested adapter for lists of ProductMatcherPreview. fromJson records in a
 * one-bit mask whether that key appeared, then picks either the ordinary constructor or a cached
 * reflective synthetic constructor that fills in the default.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class ProductMatcherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMatcherResponse>() {
    @Volatile
    private var constructorRef: Constructor<ProductMatcherResponse>? = null

    private val options: Options = Options.of("productMatchers")

    private val nullableListOfProductMatcherPreviewAdapter: JsonAdapter<List<ProductMatcherPreview>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductMatcherPreview::class.java), emptySet(), "productMatchers")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ProductMatcherResponse {
        var productMatchers: List<ProductMatcherPreview>? = null
        // Bit 1 stands for productMatchers; reading the key clears it even when the value is null,
        // which leaves -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productMatchers = nullableListOfProductMatcherPreviewAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // When the key was missing, the mask stays -1 with bit 1 still set, and the else branch
        // lets the constructor apply the declared default of null.
        if (mask == -2) {
            return ProductMatcherResponse(
                productMatchers = productMatchers,
            )
        } else {
            // The property was absent: the synthetic constructor applies its default via the mask
            val localConstructor: Constructor<ProductMatcherResponse> = this.constructorRef
                ?: ProductMatcherResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null is the marker argument that the synthetic constructor's signature
            // requires after the mask.
            return localConstructor.newInstance(productMatchers, mask, null)
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: ProductMatcherResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productMatchers")
        nullableListOfProductMatcherPreviewAdapter.toJson(writer, value_.productMatchers)
        writer.endObject()
    }

    /**
     * The capacity of 44 is 21 prefix characters, 22 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductMatcherResponse").append(')')
    }
}
