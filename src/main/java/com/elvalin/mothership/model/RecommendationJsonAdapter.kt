/*
 * Converts a Recommendation to and from a JSON object with the keys faceAnalysis and
 * recommendedProds, handing each value to a nested adapter taken from the Moshi instance at
 * construction. fromJson records which keys it saw in a bit mask. If both keys appeared it calls
 * the constructor directly; if one was missing it calls the defaults constructor through
 * reflection, so Kotlin fills in the absent field. toJson writes both keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RecommendationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Recommendation>() {
  /**
   * selectName returns an index into this list, so 0 must stay faceAnalysis and 1 must stay
   * recommendedProds to match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faceAnalysis",
      "recommendedProds")

  private val nullableFaceAnalysisAdapter: JsonAdapter<FaceAnalysis?> =
      moshi.adapter(FaceAnalysis::class.java, emptySet(), "faceAnalysis")

  private val nullableListOfListOfStringAdapter: JsonAdapter<List<List<String>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::
      class.java, String::class.java)), emptySet(), "recommendedProds")

  @Volatile
  private var constructorRef: Constructor<Recommendation>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Recommendation").append(')') }

  override fun fromJson(reader: JsonReader): Recommendation {
    var faceAnalysis: FaceAnalysis? = null
    var recommendedProds: List<List<String>>? = null
    // Every bit starts set, and reading a key clears its bit: bit 0 for faceAnalysis, bit 1 for
    // recommendedProds. A key whose JSON value is null still clears its bit, so an explicit null
    // replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faceAnalysis = nullableFaceAnalysisAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          recommendedProds = nullableListOfListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. If only faceAnalysis is present the mask is 0xfffffffe,
    // and the set bit 1 tells the defaults constructor to use the declared default for
    // recommendedProds.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Recommendation(
          faceAnalysis,
          recommendedProds
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<Recommendation> = this.constructorRef ?:
        Recommendation::class.java.getDeclaredConstructor(FaceAnalysis::class.java,
        List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        faceAnalysis,
        recommendedProds,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Recommendation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faceAnalysis")
    nullableFaceAnalysisAdapter.toJson(writer, value_.faceAnalysis)
    writer.name("recommendedProds")
    nullableListOfListOfStringAdapter.toJson(writer, value_.recommendedProds)
    writer.endObject()
  }
}
