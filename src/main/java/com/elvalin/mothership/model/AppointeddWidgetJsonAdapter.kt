/*
 * Converts AppointeddWidget to and from JSON, handling only widgetId because type is transient.
 * fromJson tracks whether widgetId appeared in a bit mask and picks the primary constructor or the
 * cached synthetic defaults constructor from it; toJson writes a single widgetId entry.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppointeddWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<AppointeddWidget>() {

  private val options: JsonReader.Options = JsonReader.Options.of("widgetId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "widgetId")

  @Volatile
  private var constructorRef: Constructor<AppointeddWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppointeddWidget)"

  override fun fromJson(reader: JsonReader): AppointeddWidget {
    var widgetId: String? = null
    // Bit 0 covers widgetId and bit 1 type; only bit 0 is ever cleared, so type always takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          widgetId = nullableStringAdapter.fromJson(reader)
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
    // Matches only when widgetId was present; the primary constructor then leaves type at its
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AppointeddWidget(
          widgetId = widgetId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppointeddWidget> = this.constructorRef ?:
          AppointeddWidget::class.java.getDeclaredConstructor(String::class.java,
          Widget.Type::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Example: {} leaves mask -1, so both default bits are set and the result has a null
      // widgetId and type APPOINTEDD; the null type argument is ignored.
      return localConstructor.newInstance(
          widgetId,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppointeddWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgetId")
    nullableStringAdapter.toJson(writer, value_.widgetId)
    writer.endObject()
  }
}
