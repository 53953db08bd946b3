/*
 * Moshi adapter that reads and writes HowToStepsWidget JSON objects. Only the steps key is
 * handled, through a list adapter for HowToStepsWidgetAllOfSteps. The type field is neither read
 * nor written, so every decoded object gets its default. A bit mask of the keys seen chooses
 * between a direct and a reflective constructor call.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HowToStepsWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HowToStepsWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("steps")

  /**
   * The adapter is built from the parameterized type List<HowToStepsWidgetAllOfSteps>, so the
   * array elements are decoded as that class.
   */
  private val nullableListOfHowToStepsWidgetAllOfStepsAdapter:
      JsonAdapter<List<HowToStepsWidgetAllOfSteps>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HowToStepsWidgetAllOfSteps::class.java),
      emptySet(), "steps")

  @Volatile
  private var constructorRef: Constructor<HowToStepsWidget>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HowToStepsWidget").append(')') }

  override fun fromJson(reader: JsonReader): HowToStepsWidget {
    var steps: List<HowToStepsWidgetAllOfSteps>? = null
    // Bit 0 tracks steps. Bit 1 belongs to type and is never cleared, since this reader never
    // supplies it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // steps
          steps = nullableListOfHowToStepsWidgetAllOfStepsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When steps was present the mask is exactly 0xfffffffe, and the direct call lets type take
    // its default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HowToStepsWidget(
        steps = steps
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HowToStepsWidget> = this.constructorRef ?:
          HowToStepsWidget::class.java.getDeclaredConstructor(List::class.java, Widget.Type::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // This path is reached when steps is absent and the mask is still -1. Both set bits make
      // steps and type fall back to their defaults, so the null passed for type is replaced.
      return localConstructor.newInstance(
      steps,
      null,
      mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value: HowToStepsWidget?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Only steps is written, so type never appears in the output.
    writer.name("steps")
    nullableListOfHowToStepsWidgetAllOfStepsAdapter.toJson(writer, value.steps)
    writer.endObject()
  }
}
