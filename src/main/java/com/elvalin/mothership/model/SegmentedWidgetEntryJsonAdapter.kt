/*
 * Converts SegmentedWidgetEntry to and from a JSON object keyed widgetId, name, audience and
 * content. Reading matches each key against the options table, passes its value to a per-type
 * delegate adapter, and clears a mask bit to record that the field appeared. The mask then picks
 * either the direct constructor or a cached reflective one that fills absent fields with defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * AUTOMATICALLY GIVEN BY MOSHI
 */
class SegmentedWidgetEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentedWidgetEntry>() {
  /**
   * Key order must match the when branches in fromJson, because selectName returns the index of
   * the matched key, or -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widgetId", "name", "audience",
      "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "widgetId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "audience")

  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "content")

  @Volatile
  private var constructorRef: Constructor<SegmentedWidgetEntry>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SegmentedWidgetEntry").append(')') }

  override fun fromJson(reader: JsonReader): SegmentedWidgetEntry {
    var widgetId: String? = null
    var name: String? = null
    var audience: List<String>? = null
    var content: List<Widget>? = null
    // All bits start set, and each field read clears its own bit, so a bit still set means that
    // key was absent; a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            widgetId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            audience = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            content = nullableListOfWidgetAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 has bits 0 to 3 cleared, meaning all four keys were read. Example: with content missing
    // the mask is -1 and ~1 and ~2 and ~4 = -8, so bit 3 stays set.
    if (mask0 == -16) {
      return SegmentedWidgetEntry(
        widgetId = widgetId,
        name = name,
        audience = audience,
        content = content
      )
    }
    // The extra Int and marker parameters belong to the constructor Kotlin generates for default
    // arguments, where a set mask bit selects that parameter's default instead of the null passed
    // in.
    val localConstructor: Constructor<SegmentedWidgetEntry> = this.constructorRef ?:
        SegmentedWidgetEntry::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
    return localConstructor.newInstance(
        widgetId,
        name,
        audience,
        content,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SegmentedWidgetEntry?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
          " to write nullable values.")
      }

      // Every key is written even when its field is null; whether a null value keeps its key
      // depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("widgetId")
      nullableStringAdapter.toJson(writer, value_.widgetId)

      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)

      writer.name("audience")
      nullableListOfStringAdapter.toJson(writer, value_.audience)

      writer.name("content")
      nullableListOfWidgetAdapter.toJson(writer, value_.content)

      writer.endObject()
  }
}
