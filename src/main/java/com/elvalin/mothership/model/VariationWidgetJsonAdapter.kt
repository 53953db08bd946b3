/*
 * Converts VariationWidget to and from JSON with the keys "experimentKey", "eventKey" and
 * "variations". The transient type property is never written or read. Reading clears one mask bit
 * per key found. When all three keys are present, the plain constructor runs and type takes its
 * default. Otherwise the cached synthetic constructor fills every missing parameter, including
 * type, from its defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class VariationWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<VariationWidget>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VariationWidget").append(')')
  }

  /**
   * Index 0, 1 and 2 returned by selectName match the branches in fromJson; "type" is absent, so a
   * "type" key in input is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experimentKey", "eventKey",
      "variations")

  /**
   * Shared by experimentKey and eventKey; the name argument only labels errors for the first.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "experimentKey")

  /**
   * Builds the adapter for List<Variation> from a parameterized type, so each element goes through
   * the adapter Moshi provides for Variation.
   */
  private val nullableListOfVariationAdapter: JsonAdapter<List<Variation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Variation::class.java),
      emptySet(), "variations")

  @Volatile
  private var constructorRef: Constructor<VariationWidget>? = null

  public override fun toJson(writer: JsonWriter, value_: VariationWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experimentKey")
    nullableStringAdapter.toJson(writer, value_.experimentKey)
    writer.name("eventKey")
    nullableStringAdapter.toJson(writer, value_.eventKey)
    writer.name("variations")
    nullableListOfVariationAdapter.toJson(writer, value_.variations)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): VariationWidget {
    reader.beginObject()
    var experimentKey: String? = null
    var eventKey: String? = null
    var variations: List<Variation>? = null
    // Bit 0 is experimentKey, bit 1 eventKey, bit 2 variations; bit 3 (type) is never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          experimentKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          variations = nullableListOfVariationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are cleared, with bit 3 still set. Example: input with only
    // "variations" gives 0xfffffffb and takes the reflective branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      VariationWidget(
          experimentKey = experimentKey,
          eventKey = eventKey,
          variations = variations
      )
    } else {
      // The parameter list must match the class's four properties followed by the int mask and the
      // marker, or the lookup fails at runtime.
      val localConstructor = this.constructorRef ?: VariationWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // type is passed as null with its mask bit set, so the constructor replaces it with
      // Widget.Type.VARIATION.
      localConstructor.newInstance(
          experimentKey,
          eventKey,
          variations,
          null,
          mask0,
          null
      )
    }
  }
}
