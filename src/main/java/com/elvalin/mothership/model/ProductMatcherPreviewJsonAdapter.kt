/*
 * Converts ProductMatcherPreview to and from a JSON object with four keys, and hands each value to
 * a nested Moshi adapter that is created once in the constructor. fromJson stores each recognised
 * value and clears one mask bit for each key it sees. It then calls the plain constructor when
 * every key appeared, or a reflective synthetic constructor, cached in constructorRef, when some
 * keys were missing. toJson writes the same four names in a fixed order.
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
internal class ProductMatcherPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMatcherPreview>() {
    /**
     * Lazily cached synthetic constructor, marked volatile so other threads see the stored value;
     * with no lock, two threads may each look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductMatcherPreview>? = null

    /**
     * This order fixes the indices that selectName returns: product 0, questionCodes 1,
     * matchingAttributes 2, productMatcherPicture 3.
     */
    private val options: Options = Options.of("product", "questionCodes",
        "matchingAttributes", "productMatcherPicture")

    private val nullableProductPreviewAdapter: JsonAdapter<ProductPreview?> = moshi.adapter(ProductPreview::class.java, emptySet(), "product")

    private val nullableListOfSurveyQuestionAdapter: JsonAdapter<List<SurveyQuestion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestion::class.java), emptySet(), "questionCodes")
    
    private val nullableListOfSurveyAnswerAdapter: JsonAdapter<List<SurveyAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswer::class.java), emptySet(), "matchingAttributes")

    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(), "productMatcherPicture")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ProductMatcherPreview {
        var product: ProductPreview? = null
        var questionCodes: List<SurveyQuestion>? = null
        var matchingAttributes: List<SurveyAnswer>? = null
        var productMatcherPicture: Picture? = null
        // All bits start set; bit 2^n is cleared when the key at option index n is read, so a bit
        // that is still set marks an absent key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so the name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = nullableProductPreviewAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property becomes null
                    // rather than taking its default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    questionCodes = nullableListOfSurveyQuestionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    matchingAttributes = nullableListOfSurveyAnswerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    productMatcherPicture = nullablePictureAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low four bits of -1 gives -16, meaning all keys were present; with only
        // product and questionCodes present the mask is -1 & ~1 & ~2 = -4, so the else branch runs
        // with bits 4 and 8 still set.
        if (mask == -16) {
            return ProductMatcherPreview(
                product = product,
                questionCodes = questionCodes,
                matchingAttributes = matchingAttributes,
                productMatcherPicture = productMatcherPicture,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults via the mask
            val localConstructor: Constructor<ProductMatcherPreview> = this.constructorRef
                ?: ProductMatcherPreview::class.java.getDeclaredConstructor(ProductPreview::class.java,
                    List::class.java, List::class.java, Picture::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the set bits in mask tell the
            // constructor which parameters take their declared defaults.
            return localConstructor.newInstance(product, questionCodes, matchingAttributes,
                productMatcherPicture, mask, null)
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: ProductMatcherPreview?) {
        // Accepts non-null values only; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product")
        nullableProductPreviewAdapter.toJson(writer, value_.product)
        writer.name("questionCodes")
        nullableListOfSurveyQuestionAdapter.toJson(writer, value_.questionCodes)
        writer.name("matchingAttributes")
        nullableListOfSurveyAnswerAdapter.toJson(writer, value_.matchingAttributes)
        writer.name("productMatcherPicture")
        nullablePictureAdapter.toJson(writer, value_.productMatcherPicture)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * the type name and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductMatcherPreview").append(')')
    }
}
