/*
 * Reads and writes CalendarUpcoming as a JSON object with a single sections field, delegated to a
 * nullable list adapter. While reading, mask0 tracks whether sections was seen. A seen field leads
 * to the normal constructor. A missing one leads to the Kotlin defaults constructor that takes the
 * mask, which is found by reflection and cached in constructorRef.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CalendarUpcomingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarUpcoming>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val nullableListOfFeedSectionAdapter: JsonAdapter<List<FeedSection>?> =
      moshi.adapter<List<FeedSection>?>(Types.newParameterizedType(List::class.java, FeedSection::class.java),
      emptySet(), "sections")

  @Volatile
  private var constructorRef: Constructor<CalendarUpcoming>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CalendarUpcoming").append(')') }

  public override fun fromJson(reader: JsonReader): CalendarUpcoming {
    var sections: List<FeedSection>? = null
    // Starts as -1, every bit set, meaning no parameter supplied yet.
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
          sections = nullableListOfFeedSectionAdapter.fromJson(reader)
          // Bit 0 stands for sections and is cleared whenever the name appears, null value
          // included.
          mask0 = mask0 and (1 shl 0).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffe has only bit 0 clear. For {} mask0 stays -1, so the mask constructor runs and
    // sections takes its default.
    if (mask0 == 0xfffffffe.toInt()) {
      return CalendarUpcoming(
        sections = sections
      )
    } else {
      val localConstructor: Constructor<CalendarUpcoming> = this.constructorRef ?:
          CalendarUpcoming::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        sections,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CalendarUpcoming?) {
    // Writing requires a non-null CalendarUpcoming, while a null sections list is handed on to the
    // nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    nullableListOfFeedSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
