/*
 * Moshi adapter that turns a JSON object into TextWidget and back. fromJson reads the six optional
 * keys, each of which may be null or missing, and clears one mask bit for each key it sees. When
 * all six were seen, the primary constructor is called; otherwise a reflective constructor that
 * takes the mask fills the rest from TextWidget's defaults. type is never read or written, so it
 * always comes from its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TextWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextWidget>() {
  /**
   * Index order here must match the when branches; "type" is not listed, so a type key in JSON is
   * skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "textAlignment",
      "theme", "cta", "link", "ctaType")

  /**
   * Shared by content, cta and ctaType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableTextAlignmentAdapter: JsonAdapter<TextWidget.TextAlignment?> =
      moshi.adapter(TextWidget.TextAlignment::class.java, emptySet(), "textAlignment")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
      emptySet(), "theme")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  /**
   * Filled on first use of the defaulting path and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<TextWidget>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TextWidget").append(')') }

  public override fun fromJson(reader: JsonReader): TextWidget {
    var content: String? = null
    var textAlignment: TextWidget.TextAlignment? = null
    var theme: Theme? = null
    var cta: String? = null
    var link: Link? = null
    var ctaType: String? = null
    // Bit n (0 to 5) is cleared when the key at index n is read; bit 6 stands for type and is
    // never cleared.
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
          // Nullable string field, don't abort on null today.
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Nullable enum field, don't abort on null today.
          textAlignment = nullableTextAlignmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable object field, don't abort on null today.
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Nullable string field, don't abort on null today.
          cta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Nullable object field, don't abort on null today.
          link = nullableLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Nullable string field, don't abort on null today.
          ctaType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its low six bits cleared, which happens only when every key was read;
    // for {"content":"Hi"}, mask0 ends at 0xfffffffe and the else branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      TextWidget(
          content = content,
          textAlignment = textAlignment,
          theme = theme,
          cta = cta,
          link = link,
          ctaType = ctaType
      )
    } else {
      val localConstructor: Constructor<TextWidget> = this.constructorRef ?:
          TextWidget::class.java.getDeclaredConstructor(String::class.java,
          TextWidget.TextAlignment::class.java, Theme::class.java, String::class.java, Link::class.java,
          String::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // type is passed as null with its mask bit still set, so TextWidget's default TEXT is used;
      // absent fields get their null defaults, the same value a JSON null gives.
      localConstructor.newInstance(
          content,
          textAlignment,
          theme,
          cta,
          link,
          ctaType,
          null,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: TextWidget?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // type is not written, so reading this output back yields the default TEXT.
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, `value_`.content)
    writer.name("textAlignment")
    nullableTextAlignmentAdapter.toJson(writer, `value_`.textAlignment)
    writer.name("theme")
    nullableThemeAdapter.toJson(writer, `value_`.theme)
    writer.name("cta")
    nullableStringAdapter.toJson(writer, `value_`.cta)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, `value_`.link)
    writer.name("ctaType")
    nullableStringAdapter.toJson(writer, `value_`.ctaType)
    writer.endObject()
  }
}
