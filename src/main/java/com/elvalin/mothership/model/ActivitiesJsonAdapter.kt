/*
 * Converts Activities to and from a JSON object with six optional keys, handing each value to a
 * nested Moshi adapter for its type. fromJson matches names against the options table and tracks
 * which keys it has seen in a bit mask. If all six appeared it calls the plain constructor;
 * otherwise it calls a cached, reflectively found defaults constructor that takes the mask. toJson
 * writes all six keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Activities].
 */

public class ActivitiesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Activities>() {
  /**
   * Order matters: selectName returns an index into this list, and both the when branches in
   * fromJson and the mask bits (bit n for index n) follow that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skinAnalysis", "complexionEdit",
      "iconicLooks", "skincareRoutine", "skincareRecommendations", "skincareInsights")

  private val nullableActivityListSkinAnalysisResponseAdapter:
      JsonAdapter<ActivityListSkinAnalysisResponse?> =
      moshi.adapter(ActivityListSkinAnalysisResponse::class.java, emptySet(), "skinAnalysis")

  private val nullableActivityComplexionRecommendationsResponseAdapter:
      JsonAdapter<ActivityComplexionRecommendationsResponse?> =
      moshi.adapter(ActivityComplexionRecommendationsResponse::class.java, emptySet(),
      "complexionEdit")

  private val nullableActivityIconicLooksResponseAdapter:
      JsonAdapter<ActivityIconicLooksResponse?> =
      moshi.adapter(ActivityIconicLooksResponse::class.java, emptySet(), "iconicLooks")

  /**
   * Serves both skincareRoutine and skincareRecommendations, since both fields have this type.
   */
  private val nullableActivityListProductPreviewAdapter:
      JsonAdapter<ActivityListProductPreview?> =
      moshi.adapter(ActivityListProductPreview::class.java, emptySet(), "skincareRoutine")

  private val nullableActivitySkincareInsightsAdapter:
      JsonAdapter<ActivitySkincareInsights?> =
      moshi.adapter(ActivitySkincareInsights::class.java, emptySet(), "skincareInsights")

  /**
   * Volatile so a constructor cached by one thread is seen by other threads; concurrent first
   * calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<Activities>? = null

  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Activities").append(')')
  }

  public override fun fromJson(reader: JsonReader): Activities {
    var skinAnalysis: ActivityListSkinAnalysisResponse? = null
    var complexionEdit: ActivityComplexionRecommendationsResponse? = null
    var iconicLooks: ActivityIconicLooksResponse? = null
    var skincareRoutine: ActivityListProductPreview? = null
    var skincareRecommendations: ActivityListProductPreview? = null
    var skincareInsights: ActivitySkincareInsights? = null
    // Starts with all bits set. Each key that is read clears its bit, so a bit still set among the
    // low six marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          skinAnalysis = nullableActivityListSkinAnalysisResponseAdapter.fromJson(reader)
          // Whatever the nested adapter returns counts as given, null included: the bit is
          // cleared, so no default replaces that value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          complexionEdit = nullableActivityComplexionRecommendationsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          iconicLooks = nullableActivityIconicLooksResponseAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          skincareRoutine = nullableActivityListProductPreviewAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          skincareRecommendations = nullableActivityListProductPreviewAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          skincareInsights = nullableActivitySkincareInsightsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0–5 cleared is 0xffffffc0, so this holds only when all six keys were read and
    // no defaults are needed.
    if (mask0 == 0xffffffc0.toInt()) {
      return Activities(skinAnalysis, complexionEdit, iconicLooks, skincareRoutine,
          skincareRecommendations, skincareInsights)
    } else {
      val localConstructorRef = constructorRef
      // Kotlin's synthetic defaults constructor takes the six values, then the mask, then a
      // marker. For example, with only skinAnalysis present the mask is 0xfffffffe, so bits 1–5
      // tell it to fill the other five from their declared defaults.
      val constructor: Constructor<Activities> = if (localConstructorRef == null) {
        Activities::class.java.getDeclaredConstructor(
            ActivityListSkinAnalysisResponse::class.java,
            ActivityComplexionRecommendationsResponse::class.java,
            ActivityIconicLooksResponse::class.java,
            ActivityListProductPreview::class.java,
            ActivityListProductPreview::class.java,
            ActivitySkincareInsights::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      } else {
        localConstructorRef
      }
      return constructor.newInstance(skinAnalysis, complexionEdit, iconicLooks, skincareRoutine,
          skincareRecommendations, skincareInsights, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Activities?) {
    // Only a top-level null is rejected; null fields inside the object go through their own
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is named in options order; for null fields, the nested adapter and the writer's
    // null settings decide the output.
    writer.beginObject()
    writer.name("skinAnalysis")
    nullableActivityListSkinAnalysisResponseAdapter.toJson(writer, value_.skinAnalysis)
    writer.name("complexionEdit")
    nullableActivityComplexionRecommendationsResponseAdapter.toJson(writer, value_.complexionEdit)
    writer.name("iconicLooks")
    nullableActivityIconicLooksResponseAdapter.toJson(writer, value_.iconicLooks)
    writer.name("skincareRoutine")
    nullableActivityListProductPreviewAdapter.toJson(writer, value_.skincareRoutine)
    writer.name("skincareRecommendations")
    nullableActivityListProductPreviewAdapter.toJson(writer, value_.skincareRecommendations)
    writer.name("skincareInsights")
    nullableActivitySkincareInsightsAdapter.toJson(writer, value_.skincareInsights)
    writer.endObject()
  }
}
