/*
 * Converts ContentSubview objects to and from a JSON object with the keys title, widgets, type and
 * layoutItemType, using one Moshi adapter per value that is built once in the constructor. Writing
 * emits all four keys in a fixed order. Reading collects values into locals and tracks in a bit
 * mask which keys appeared. It then builds the object directly when all four keys were read, or
 * otherwise through the cached synthetic defaults constructor.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentSubviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentSubview>() {
  /**
   * Index order here must match the when branches and mask bits in fromJson: title 0, widgets 1,
   * type 2, layoutItemType 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "widgets", "type",
      "layoutItemType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "widgets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val layoutItemTypeAdapter: JsonAdapter<LayoutItemType> =
      moshi.adapter(LayoutItemType::class.java, emptySet(), "layoutItemType")

  /**
   * It is looked up only on the first read that lacks a key. It is volatile so other threads see
   * the cached value, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentSubview>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ContentSubview)"

  override fun toJson(writer: JsonWriter, value_: ContentSubview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("widgets")
    nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("layoutItemType")
    layoutItemTypeAdapter.toJson(writer, value_.layoutItemType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ContentSubview {
    var title: String? = null
    var widgets: List<Widget>? = null
    var type: String? = null
    var layoutItemType: LayoutItemType? = null
    // A set bit means the matching constructor parameter keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped with their values. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          widgets = nullableListOfWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          // An explicit JSON null fails here and for layoutItemType, while title and widgets
          // accept it.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          layoutItemType = layoutItemTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("layoutItemType", "layoutItemType", reader)
          mask0 = mask0 and 0x0008.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reading all four keys clears exactly the low four bits. For example, title and type
    // alone leave 0xfffffffa, so the reflective path runs with the widgets and layoutItemType bits
    // still set.
    if (mask0 == 0xfffffff0.toInt()) {
      return ContentSubview(
          title = title,
          widgets = widgets,
          type = type as String,
          layoutItemType = layoutItemType as LayoutItemType
      )
    } else {
      val localConstructor = constructorRef ?:
          ContentSubview::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, LayoutItemType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      // The mask tells the constructor which arguments to replace with their declared defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          title,
          widgets,
          type,
          layoutItemType,
          mask0,
          null
      )
    }
  }
}
