/*
 * Converts between JSON objects and ListOfLinks, treating all four properties as optional.
 * fromJson collects whichever of thumbnail, widgetGroup, topLevelLink and childLinks appear,
 * clearing one mask bit for each key seen. It then picks the direct constructor or the reflective
 * defaults constructor. toJson always writes all four names in the same order and leaves the
 * output of null values to the writer and delegate adapters.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListOfLinksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListOfLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "widgetGroup",
      "topLevelLink", "childLinks")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "thumbnail")

  private val nullableWidgetGroupAdapter: JsonAdapter<WidgetGroup?> =
      moshi.adapter(WidgetGroup::class.java, emptySet(), "widgetGroup")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topLevelLink")

  /**
   * childLinks needs an adapter for the parameterized List<Anchor> type, so the type is built with
   * Types rather than given as a plain class.
   */
  private val nullableListOfAnchorAdapter: JsonAdapter<List<Anchor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Anchor::class.java), emptySet(),
      "childLinks")

  @Volatile
  private var constructorRef: Constructor<ListOfLinks>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ListOfLinks").append(')') }

  override fun fromJson(reader: JsonReader): ListOfLinks {
    var thumbnail: Image? = null
    var widgetGroup: WidgetGroup? = null
    var topLevelLink: String? = null
    var childLinks: List<Anchor>? = null
    // Bits 0 to 3 map to the four properties in declaration order. An empty object {} leaves the
    // mask at -1, so every property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          thumbnail = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          widgetGroup = nullableWidgetGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          topLevelLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          childLinks = nullableListOfAnchorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is reached only when all four keys were present, each with either a value or an
    // explicit null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListOfLinks(
        thumbnail = thumbnail,
        widgetGroup = widgetGroup,
        topLevelLink = topLevelLink,
        childLinks = childLinks
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ListOfLinks> = this.constructorRef ?:
          ListOfLinks::class.java.getDeclaredConstructor(Image::class.java, WidgetGroup::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup uses the raw List class because generic arguments are erased at runtime. The
      // mask passed here still has the bits of the missing keys set.
      return localConstructor.newInstance(
          thumbnail,
          widgetGroup,
          topLevelLink,
          childLinks,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ListOfLinks?) {
    // Null input throws instead of writing a JSON null, so a caller that needs nulls must use the
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnail")
    nullableImageAdapter.toJson(writer, value.thumbnail)
    writer.name("widgetGroup")
    nullableWidgetGroupAdapter.toJson(writer, value.widgetGroup)
    writer.name("topLevelLink")
    nullableStringAdapter.toJson(writer, value.topLevelLink)
    writer.name("childLinks")
    nullableListOfAnchorAdapter.toJson(writer, value.childLinks)
    writer.endObject()
  }
}
