/*
 * Reads and writes CalendarLatest as a JSON object whose one field, items, goes through a nullable
 * list adapter. fromJson records in mask0 whether items appeared. If it did, fromJson calls the
 * ordinary constructor. Otherwise it calls the Kotlin constructor that takes a bit mask, so the
 * declared default applies.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CalendarLatestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarLatest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfFeedItemAdapter: JsonAdapter<List<FeedItem>?> =
      moshi.adapter<List<FeedItem>?>(Types.newParameterizedType(List::class.java,
      FeedItem::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<CalendarLatest>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CalendarLatest").append(')') }

  public override fun fromJson(reader: JsonReader): CalendarLatest {
    var items: List<FeedItem>? = null
    // All bits set means every parameter is missing, and a set bit asks the constructor for that
    // parameter's default.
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
          items = nullableListOfFeedItemAdapter.fromJson(reader)
          // Cleared even when the value is null, so an explicit null counts as present.
          mask0 = mask0 and (1 shl 0).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means items was present, e.g. {"items":[]} or {"items":null}. An object
    // without items leaves -1 and takes the else path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CalendarLatest(
        items = items
      )
    } else {
      // Looked up on first use and kept for later calls.
      val localConstructor: Constructor<CalendarLatest> = this.constructorRef ?:
          CalendarLatest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        items,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CalendarLatest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfFeedItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
