/*
 * Converts RecommendationsWidget to and from a JSON object with the keys title, subtitle and
 * recommendationsType, and both text fields share one nullable string adapter. fromJson tracks the
 * keys it saw in a bit mask. It uses the plain constructor when all three appear and the
 * reflective defaults constructor otherwise. This adapter never reads or writes the type property,
 * so type always comes from its Kotlin default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RecommendationsWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationsWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "recommendationsType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableRecommendationsTypeAdapter: JsonAdapter<RecommendationsWidget.RecommendationsType?>
      = moshi.adapter(RecommendationsWidget.RecommendationsType::class.java, emptySet(),
      "recommendationsType")

  @Volatile
  private var constructorRef: Constructor<RecommendationsWidget>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendationsWidget").append(')') }

  override fun fromJson(reader: JsonReader): RecommendationsWidget {
    var title: String? = null
    var subtitle: String? = null
    var recommendationsType: RecommendationsWidget.RecommendationsType? = null
    // Bits 0, 1 and 2 belong to title, subtitle and recommendationsType. Bit 3 belongs to type and
    // is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          recommendationsType = nullableRecommendationsTypeAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys present gives 0xfffffff8. If only title is present the mask is 0xfffffffe, so
    // subtitle, recommendationsType and type all take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendationsWidget(
          title,
          subtitle,
          recommendationsType
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<RecommendationsWidget> = this.constructorRef ?:
        RecommendationsWidget::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, RecommendationsWidget.RecommendationsType::class.java,
        Widget.Type::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        .also { this.constructorRef = it }
    // The null passed for type is ignored because bit 3 of the mask is still set, so the
    // constructor uses RECOMMENDATIONS instead. The final null fills the marker parameter.
    return localConstructor.newInstance(
        title,
        subtitle,
        recommendationsType,
        /* type */ null,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationsWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("recommendationsType")
    nullableRecommendationsTypeAdapter.toJson(writer, value_.recommendationsType)
    writer.endObject()
  }
}
