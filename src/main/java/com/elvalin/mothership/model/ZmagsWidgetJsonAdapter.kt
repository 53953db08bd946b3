/*
 * Converts ZmagsWidget to and from a JSON object that holds its desktop and mobile CSS selectors;
 * the transient type property is neither read nor written. While reading, it marks each selector
 * found in a bit mask. It then builds the widget either directly or through a cached reflective
 * constructor that applies defaults according to the mask.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ZmagsWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ZmagsWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("desktopCssSelector",
      "mobileCssSelector")

  /**
   * One string adapter serves both selector keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "desktopCssSelector")

  @Volatile
  private var constructorRef: Constructor<ZmagsWidget>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ZmagsWidget").append(')') }

  override fun fromJson(reader: JsonReader): ZmagsWidget {
    var desktopCssSelector: String? = null
    var mobileCssSelector: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // desktopCssSelector
          desktopCssSelector = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          // mobileCssSelector
          mobileCssSelector = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x4 clears only bits 0x1 and 0x2. Bit 0x4, which belongs to type, is never cleared because
    // type has no JSON key, so the direct call lets type take its default.
    if (mask0 == -0x4) {
      return ZmagsWidget(
        desktopCssSelector = desktopCssSelector,
        mobileCssSelector = mobileCssSelector
      )
    } else {
      val localConstructor: Constructor<ZmagsWidget> = this.constructorRef ?:
          ZmagsWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Widget.Type::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null passed for type is replaced by its default Widget.Type.ZMAGS because bit 0x4 is
      // still set. With only mobileCssSelector present the mask is -3, so desktopCssSelector
      // defaults to null as well.
      return localConstructor.newInstance(
        desktopCssSelector,
        mobileCssSelector,
        null,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZmagsWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desktopCssSelector")
    nullableStringAdapter.toJson(writer, value_.desktopCssSelector)
    writer.name("mobileCssSelector")
    nullableStringAdapter.toJson(writer, value_.mobileCssSelector)
    writer.endObject()
  }
}
