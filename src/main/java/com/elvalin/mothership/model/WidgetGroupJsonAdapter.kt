/*
 * Converts WidgetGroup to and from a JSON object with the keys title, widgets and link, and hands
 * each value to a Moshi adapter for its type. While reading, it records in a bit mask which keys
 * appeared. When all three appeared it calls the plain constructor; otherwise a cached reflective
 * constructor fills the missing ones with their defaults. Writing always emits all three keys in a
 * fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WidgetGroupJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetGroup>() {
  /**
   * The key order fixes the indexes selectName returns: title is 0, widgets is 1 and link is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "widgets", "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "widgets")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
      emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<WidgetGroup>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WidgetGroup").append(')') }

  override fun fromJson(reader: JsonReader): WidgetGroup {
    var title: String? = null
    var widgets: List<Widget>? = null
    var link: Link? = null
    // All bits start set, and each key read clears its bit, so a bit still set means the key was
    // absent and should take its default. A key given as JSON null still clears its bit, so null
    // is passed rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          // widgets
          widgets = nullableListOfWidgetAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          // link
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x8 is -1 with bits 0x1, 0x2 and 0x4 cleared, which means all three keys were read.
    if (mask0 == -0x8) {
      return WidgetGroup(
        title = title,
        widgets = widgets,
        link = link
      )
    } else {
      // The constructor that takes the mask and a marker is looked up once and then cached. With
      // only title present the mask is -2, so widgets and link take their defaults.
      val localConstructor: Constructor<WidgetGroup> = this.constructorRef ?:
          WidgetGroup::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Link::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        title,
        widgets,
        link,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("widgets")
    nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
