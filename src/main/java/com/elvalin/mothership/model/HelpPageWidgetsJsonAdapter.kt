/*
 * Serializes HelpPageWidgets with Moshi, mapping only the widgets key through a list-of-Widget
 * adapter built from a parameterized List type. Other keys are skipped, and the transient type is
 * left to its WIDGET_LIST default through the mask passed to the constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HelpPageWidgetsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpPageWidgets>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widgets")

  private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java),
      emptySet(), "widgets")

  @Volatile
  private var constructorRef: Constructor<HelpPageWidgets>? = null

  /**
   * Capacity 37 is 21 prefix characters, plus 15 for the class name, plus the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HelpPageWidgets").append(')') }

  public override fun fromJson(reader: JsonReader): HelpPageWidgets {
      var widgets: List<Widget>? = null
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            widgets = nullableListOfWidgetAdapter.fromJson(reader)
            mask = mask and (1 shl 1).inv()
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Reached when widgets was present, which clears bit 1; a null widgets value still counts as
      // present and is stored as null.
      if (mask == 0xfffffffd.toInt()) {
          return HelpPageWidgets(
            widgets = widgets,
        )
      } else {
          val localConstructor: Constructor<HelpPageWidgets> =
              this.constructorRef ?: HelpPageWidgets::class.java.getDeclaredConstructor(HelpPageContentBlock.Type::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Example: input {} leaves mask at -1, so the defaults constructor receives null
          // placeholders and sets type to WIDGET_LIST and widgets to null.
          return localConstructor.newInstance(
              null,
              widgets,
              mask,
              null,
          )
      }
  }

  /**
   * Always names the widgets key, even for a null list; whether and how that null appears depends
   * on the writer's settings.
   */
  public override fun toJson(writer: JsonWriter, value_: HelpPageWidgets?) {
      if (value_ == null) {
          throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("widgets")
      nullableListOfWidgetAdapter.toJson(writer, value_.widgets)
      writer.endObject()
  }
}
