/*
 * Converts LatestCalendarFeed to and from a JSON object with Moshi, reading the items array
 * through a List<FeedItem> adapter and skipping any other key. A bit mask records whether items
 * was present, which decides between the plain constructor and a cached reflective defaults
 * constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LatestCalendarFeedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatestCalendarFeed>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Moshi builds this adapter for the parameterized List<FeedItem> type, so each element is read
   * and written by the FeedItem adapter of the same Moshi instance.
   */
  private val nullableListOfFeedItemAdapter: JsonAdapter<List<FeedItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedItem::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<LatestCalendarFeed>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LatestCalendarFeed").append(')')
  }

  override fun fromJson(reader: JsonReader): LatestCalendarFeed {
    var items: List<FeedItem>? = null
    // Bit 0 stays set until items is read; it is the only bit this class uses.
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
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // An object with an items key, even "items":null, takes this path; {} keeps bit 0 set and goes
    // through the defaults constructor, which also yields null items.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return LatestCalendarFeed(
        items = items
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LatestCalendarFeed> = this.constructorRef ?:
        LatestCalendarFeed::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        items,
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LatestCalendarFeed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfFeedItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
