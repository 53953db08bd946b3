/*
 * Converts ComplexionRecommendationsResponse to and from a JSON object with five keys, using
 * Moshi. The constructor gets one child adapter per value type from the given Moshi. fromJson
 * looks each key up in options, hands its value to the matching child adapter and records in a
 * bitmask which keys it saw. When every key was seen it calls the primary constructor; otherwise a
 * constructor looked up once and cached in constructorRef lets the class's own defaults fill the
 * missing ones. toJson writes all five keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComplexionRecommendationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComplexionRecommendationsResponse>() {
    /**
     * The order here fixes the indexes selectName returns, so the when branches in fromJson must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "skus",
        "foundationSkus",
        "profile",
        "products",
        "foundationProducts",
    )

    /**
     * Serves both skus and foundationSkus, since both are List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "skus",
        )

    private val nullableComplexionProfileAdapter: JsonAdapter<ComplexionProfile?> =
        moshi.adapter(ComplexionProfile::class.java, emptySet(), "profile")

    /**
     * Serves both products and foundationProducts.
     */
    private val nullableListOfProductPreviewAdapter:
        JsonAdapter<List<ProductPreview>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductPreview::class.java),
            emptySet(),
            "products",
        )

    @Volatile
    private var constructorRef: Constructor<ComplexionRecommendationsResponse>? = null

    /**
     * The capacity 55 is the exact length of the result: 21 characters of prefix, 33 of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("ComplexionRecommendationsResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ComplexionRecommendationsResponse {
        var skus: List<String>? = null
        var foundationSkus: List<String>? = null
        var profile: ComplexionProfile? = null
        var products: List<ProductPreview>? = null
        var foundationProducts: List<ProductPreview>? = null
        // All bits start set, and each key read clears its own bit, from bit 0 for skus to bit 4
        // for foundationProducts. A key given as JSON null still clears its bit, so an explicit
        // null is kept rather than replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop can go on; a repeated
                    // known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    foundationSkus = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    profile = nullableComplexionProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    products = nullableListOfProductPreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    foundationProducts = nullableListOfProductPreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so this holds only when every key was
        // seen.
        if (mask0 == 0xffffffe0.toInt()) {
            return ComplexionRecommendationsResponse(
                skus,
                foundationSkus,
                profile,
                products,
                foundationProducts,
            )
        } else {
            // In the mask passed on, each set bit tells the Kotlin default-argument constructor to
            // use the default for that parameter. Example: with only skus and profile present the
            // mask is 0xfffffffa, so foundationSkus, products and foundationProducts take their
            // defaults.
            val localConstructor = this.constructorRef ?:
            ComplexionRecommendationsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                ComplexionProfile::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; an exception thrown by
            // the constructor comes back wrapped in an InvocationTargetException.
            return localConstructor.newInstance(
                skus,
                foundationSkus,
                profile,
                products,
                foundationProducts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComplexionRecommendationsResponse?) {
        // This method can't write null as an object; callers with a possibly null value must wrap
        // the adapter with nullSafe(), which handles null before this is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether a null entry appears in the
        // output is up to the writer's serializeNulls setting.
        writer.name("skus")
        nullableListOfStringAdapter.toJson(writer, value_.skus)
        writer.name("foundationSkus")
        nullableListOfStringAdapter.toJson(writer, value_.foundationSkus)
        writer.name("profile")
        nullableComplexionProfileAdapter.toJson(writer, value_.profile)
        writer.name("products")
        nullableListOfProductPreviewAdapter.toJson(writer, value_.products)
        writer.name("foundationProducts")
        nullableListOfProductPreviewAdapter.toJson(writer, value_.foundationProducts)
        writer.endObject()
    }
}
