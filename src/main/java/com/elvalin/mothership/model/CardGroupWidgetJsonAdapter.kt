/*
 * Reads and writes CardGroupWidget as a JSON object with seven named properties, passing each
 * value to an adapter obtained from the given Moshi instance. fromJson walks the object's keys,
 * matches each one by its position in options, stores the decoded value and clears one bit of
 * mask0 for each key it sees. It then calls either the plain constructor or, when some keys were
 * absent, the Kotlin default-argument constructor, so that missing properties take their declared
 * defaults. That reflected constructor is looked up once and cached in constructorRef. toJson
 * writes all seven properties in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardGroupWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardGroupWidget>() {
  /**
   * A key's position in this list is both its branch number in fromJson and its bit in mask0, so a
   * new property must use the same index in all three places.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "title",
      "subtitle",
      "showTitle",
      "header",
      "cards",
      "displayType",
      "theme",
    )

  /**
   * Shared by title and subtitle. A JSON null decodes to null here instead of failing.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "title",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "showTitle",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableDashHeaderWidgetAdapter: JsonAdapter<DashHeaderWidget?> =
    moshi.adapter(
      DashHeaderWidget::class.java,
      emptySet(),
      "header",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableListOfCardWidgetAdapter: JsonAdapter<List<CardWidget>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        CardWidget::class.java,
      ),
      emptySet(),
      "cards",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableDisplayTypeAdapter: JsonAdapter<CardGroupWidget.DisplayType?> =
    moshi.adapter(
      CardGroupWidget.DisplayType::class.java,
      emptySet(),
      "displayType",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableThemeAdapter: JsonAdapter<Theme?> =
    moshi.adapter(
      Theme::class.java,
      emptySet(),
      "theme",
    )

  @Volatile
  private var constructorRef: Constructor<CardGroupWidget>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CardGroupWidget)"

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CardGroupWidget {
    var title: String? = null
    var subtitle: String? = null
    var showTitle: Boolean? = null
    var header: DashHeaderWidget? = null
    var cards: List<CardWidget>? = null
    var displayType: CardGroupWidget.DisplayType? = null
    var theme: Theme? = null
    // Starts with every bit set. Bit i is cleared when the key at options index i is read, even if
    // its value is null, so an explicit null replaces the default while an absent key keeps it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key matches again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> {
          showTitle = nullableBooleanAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffb.toInt())
        }
        3 -> {
          header = nullableDashHeaderWidgetAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffff7.toInt())
        }
        4 -> {
          cards = nullableListOfCardWidgetAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffef.toInt())
        }
        5 -> {
          displayType = nullableDisplayTypeAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffdf.toInt())
        }
        6 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = (mask0 and 0xffffffbf.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present. Example: an
    // object with only title and cards clears bits 0 and 4, which gives 0xffffffee and takes the
    // reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardGroupWidget(
        title,
        subtitle,
        showTitle,
        header,
        cards,
        displayType,
        theme,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CardGroupWidget> =
        this.constructorRef ?: CardGroupWidget::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          DashHeaderWidget::class.java,
          List::class.java,
          CardGroupWidget.DisplayType::class.java,
          Theme::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The reflected parameter types must match the Kotlin parameters in order, followed by the
      // int mask and the marker. Each bit still set in mask0 makes that parameter use its default,
      // and null fills the marker slot.
      return localConstructor.newInstance(
        title,
        subtitle,
        showTitle,
        header,
        cards,
        displayType,
        theme,
        mask0,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CardGroupWidget?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are written too, in options order. Whether they appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("showTitle")
    nullableBooleanAdapter.toJson(writer, value_.showTitle)
    writer.name("header")
    nullableDashHeaderWidgetAdapter.toJson(writer, value_.header)
    writer.name("cards")
    nullableListOfCardWidgetAdapter.toJson(writer, value_.cards)
    writer.name("displayType")
    nullableDisplayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
