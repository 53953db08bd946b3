/*
 * Reads and writes FeatureKeyWidget as a JSON object with featureKey and two widget lists. Both
 * lists share one adapter for List<Widget>. fromJson clears one mask bit for each known key and
 * then picks the plain or reflective constructor based on the mask. type has no JSON key, so its
 * value always comes from the constructor default. toJson writes only the three JSON fields.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureKeyWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureKeyWidget>() {
  /**
   * Indices 0, 1 and 2 map to featureKey, widgets and widgetsToShowWhenFlagOff. Any other name,
   * including "type", yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureKey", "widgets",
      "widgetsToShowWhenFlagOff")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "featureKey")

  /**
   * Serves both list fields, so each element goes through whatever adapter Moshi resolves for the
   * Widget interface.
   */
  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "widgets")

  @Volatile
  private var constructorRef: Constructor<FeatureKeyWidget>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter").append('(').append("FeatureKeyWidget").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeatureKeyWidget {
      var featureKey: String? = null
      var widgets: List<Widget>? = null
      var widgetsToShowWhenFlagOff: List<Widget>? = null
      // Bits 0 to 2 track the three JSON keys. Bit 3 belongs to type and is never cleared, because
      // no key reaches it.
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
                  featureKey = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  widgets = nullableListOfWidgetAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  widgetsToShowWhenFlagOff = nullableListOfWidgetAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
          }
      }
      reader.endObject()
      // 0xfffffff8 has bits 0 to 2 cleared and bit 3 still set, which means all three keys were
      // present. The three-argument call then leaves type at FEATURE_KEY. If widgets is missing,
      // the mask is 0xfffffffa and the reflective path runs.
      if (mask0 == 0xfffffff8.toInt()) {
          return FeatureKeyWidget(featureKey, widgets, widgetsToShowWhenFlagOff)
      }
      // The reflective call passes null for type with its mask bit set, so the constructor
      // substitutes Widget.Type.FEATURE_KEY instead of storing null.
      val localConstructor: Constructor<FeatureKeyWidget>? = this.constructorRef
      return if (localConstructor == null) {
          val constructor = FeatureKeyWidget::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, List::class.java, Widget.Type::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructor
          constructor
      } else {
          localConstructor
      }.newInstance(
          featureKey,
          widgets,
          widgetsToShowWhenFlagOff,
          null,
          mask0,
          null
      )
  }

  /**
   * type is not written, so reading this output back restores it only through its default.
   */
  public override fun toJson(writer: JsonWriter, value_: FeatureKeyWidget?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("featureKey")
      nullableStringAdapter.toJson(writer, value_.featureKey)
      writer.name("widgets")
      nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
      writer.name("widgetsToShowWhenFlagOff")
      nullableListOfWidgetAdapter.toJson(writer, value_.widgetsToShowWhenFlagOff)
      writer.endObject()
  }
}
