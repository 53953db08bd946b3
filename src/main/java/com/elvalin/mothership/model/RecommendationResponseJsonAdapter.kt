/*
 * Reads and writes RecommendationResponse as a JSON object with one key, recommendedSkus, whose
 * value goes through a nullable list-of-strings adapter. If the key is present, fromJson calls the
 * constructor directly. If it is absent, fromJson builds the object through the defaults
 * constructor so the declared default applies.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RecommendationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommendedSkus")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recommendedSkus")

  @Volatile
  private var constructorRef: Constructor<RecommendationResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RecommendationResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecommendationResponse {
    var recommendedSkus: List<String>? = null
    // Bit 0 stays set until recommendedSkus is read. Assigning 0xfffffffe has the same effect as
    // clearing that bit, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommendedSkus = nullableListOfStringAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means the key was present. Otherwise the mask is still 0xffffffff,
    // which tells the defaults constructor to use the default for recommendedSkus.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendationResponse(
          recommendedSkus
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<RecommendationResponse> = this.constructorRef ?:
        RecommendationResponse::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        recommendedSkus,
        mask0,
        null
    )
  }

  /**
   * A null object throws instead of being written as JSON null, while a null recommendedSkus
   * inside an object is written as a null value.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedSkus")
    nullableListOfStringAdapter.toJson(writer, value_.recommendedSkus)
    writer.endObject()
  }
}
