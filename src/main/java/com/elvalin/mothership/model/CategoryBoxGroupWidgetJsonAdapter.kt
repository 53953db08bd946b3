/*
 * Reads and writes CategoryBoxGroupWidget as JSON with Moshi, using a list adapter for cards and a
 * Theme adapter for theme. fromJson records in a bit mask which of the two keys appeared, and the
 * mask then picks either the direct constructor or the cached reflective defaults constructor.
 * toJson writes both keys every time and never writes the transient type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryBoxGroupWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryBoxGroupWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards", "theme")

  /**
   * The adapter is built from a parameterized List<CategoryBoxWidget> type, so each element goes
   * through Moshi's CategoryBoxWidget adapter.
   */
  private val nullableListOfCategoryBoxWidgetAdapter: JsonAdapter<List<CategoryBoxWidget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryBoxWidget::class.java), emptySet(),
      "cards")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(),
      "theme")

  @Volatile
  private var constructorRef: Constructor<CategoryBoxGroupWidget>? = null

  override fun toJson(writer: JsonWriter, value_: CategoryBoxGroupWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    nullableListOfCategoryBoxWidgetAdapter.toJson(writer, value_.cards)
    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CategoryBoxGroupWidget").append(')') }

  override fun fromJson(reader: JsonReader): CategoryBoxGroupWidget {
    var cards: List<CategoryBoxWidget>? = null
    var theme: Theme? = null
    // Bit 0 clears when cards is read and bit 1 clears when theme is read. JSON with only cards
    // gives 0xfffffffe, so theme takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cards = nullableListOfCategoryBoxWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffc means both low bits are cleared, that is, both keys were present, even
    // if they held explicit nulls.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CategoryBoxGroupWidget(cards, theme)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CategoryBoxGroupWidget> = this.constructorRef ?:
          CategoryBoxGroupWidget::class.java.getDeclaredConstructor(List::class.java,
          Theme::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The synthetic constructor receives the mask plus a null marker and substitutes the default
      // for each bit that is still set.
      val result = localConstructor.newInstance(
          cards,
          theme,
          mask0,
          null
      )
      return result
    }
  }
}
