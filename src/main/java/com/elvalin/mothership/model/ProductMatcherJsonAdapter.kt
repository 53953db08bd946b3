/*
 * Reads and writes ProductMatcher as a JSON object with the keys product, questionCodes,
 * matchingAttributes and productMatcherPicture, using one Moshi-provided adapter per property.
 * toJson writes the four keys in that fixed order. fromJson takes them in any order, skips unknown
 * keys and tracks in a bitmask which keys arrived. It calls the constructor directly when all four
 * are present; otherwise it passes the mask to a reflective defaults constructor cached in
 * constructorRef.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductMatcherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductMatcher>() {
  /**
   * Positions here must match the when branches in fromJson: index 0 is product and index 3 is
   * productMatcherPicture.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "questionCodes",
      "matchingAttributes", "productMatcherPicture")

  private val nullableProductContentAdapter: JsonAdapter<ProductContent?> =
      moshi.adapter(ProductContent::class.java, emptySet(), "product")

  private val nullableListOfSurveyQuestionAdapter: JsonAdapter<List<SurveyQuestion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestion::class.java),
      emptySet(), "questionCodes")

  private val nullableListOfSurveyAnswerAdapter: JsonAdapter<List<SurveyAnswer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyAnswer::class.java),
      emptySet(), "matchingAttributes")

  private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java,
      emptySet(), "productMatcherPicture")

  @Volatile
  private var constructorRef: Constructor<ProductMatcher>? = null

  override fun toJson(writer: JsonWriter, value_: ProductMatcher?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written even for null values; the writer's serializeNulls setting decides whether
    // those pairs appear.
    writer.name("product")
    nullableProductContentAdapter.toJson(writer, value_.product)
    writer.name("questionCodes")
    nullableListOfSurveyQuestionAdapter.toJson(writer, value_.questionCodes)
    writer.name("matchingAttributes")
    nullableListOfSurveyAnswerAdapter.toJson(writer, value_.matchingAttributes)
    writer.name("productMatcherPicture")
    nullablePictureAdapter.toJson(writer, value_.productMatcherPicture)
    writer.endObject()
  }

  /**
   * 36 matches the length of "GeneratedJsonAdapter(ProductMatcher)": 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductMatcher").append(')') }

  override fun fromJson(reader: JsonReader): ProductMatcher {
    var product: ProductContent? = null
    var questionCodes: List<SurveyQuestion>? = null
    var matchingAttributes: List<SurveyAnswer>? = null
    var productMatcherPicture: Picture? = null
    // Bits 0x1 to 0x8 are cleared as product, questionCodes, matchingAttributes and
    // productMatcherPicture are read. A duplicate key overwrites the value and leaves its bit
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = nullableProductContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          questionCodes = nullableListOfSurveyQuestionAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          matchingAttributes = nullableListOfSurveyAnswerAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          productMatcherPicture = nullablePictureAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unmatched name; skipValue then discards its whole value,
          // including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the four low bits are cleared. An empty object {} leaves mask0 at -1, so
    // all four properties take their defaults, which in ProductMatcher are all null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductMatcher(
          product = product,
          questionCodes = questionCodes,
          matchingAttributes = matchingAttributes,
          productMatcherPicture = productMatcherPicture
      )
    }
    val localConstructor: Constructor<ProductMatcher> = this.constructorRef ?:
        ProductMatcher::class.java.getDeclaredConstructor(ProductContent::class.java,
        List::class.java, List::class.java, Picture::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        product,
         questionCodes,
         matchingAttributes,
         productMatcherPicture,
         mask0,
         null
    )
  }
}
