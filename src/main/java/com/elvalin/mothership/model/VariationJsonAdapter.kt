/*
 * Converts Variation values to and from JSON objects keyed "variationKey" and "widget", handing
 * each value to the String or Widget adapter taken from Moshi. Writing always emits both keys in
 * that order. Reading accepts keys in any order and skips unknown ones. It records seen keys in a
 * bitmask that picks the plain constructor or the Kotlin default-arguments constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class VariationJsonAdapter(moshi: Moshi) : JsonAdapter<Variation>() {
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Variation").append(')')
  }

  /**
   * selectName returns indexes in this order, 0 for variationKey and 1 for widget, so the when
   * branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variationKey", "widget")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variationKey")

  private val nullableWidgetAdapter: JsonAdapter<Widget?> = moshi.adapter(Widget::class.java,
      emptySet(), "widget")

  /**
   * Looked up once on the first read that lacks a key, then reused; volatile makes the stored
   * constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Variation>? = null

  public override fun toJson(writer: JsonWriter, value_: Variation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variationKey")
    nullableStringAdapter.toJson(writer, value_.variationKey)
    writer.name("widget")
    nullableWidgetAdapter.toJson(writer, value_.widget)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Variation {
    reader.beginObject()
    var variationKey: String? = null
    var widget: Widget? = null
    // All bits start set, meaning "use the default"; a key clears its bit even when its JSON value
    // is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          variationKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          widget = nullableWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 and 1 are both cleared. Example: {"widget":{}} alone leaves
    // 0xfffffffd, so the branch below runs and variationKey gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Variation(
          variationKey = variationKey,
          widget = widget
      )
    } else {
      // The synthetic constructor takes both values, the mask and a marker; each set bit makes it
      // substitute that parameter's default.
      val localConstructor = this.constructorRef ?: Variation::class.java.getDeclaredConstructor(
          String::class.java, Widget::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          variationKey,
          widget,
          mask0,
          null
      )
    }
  }
}
