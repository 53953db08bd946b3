/*
 * Converts Tool to and from JSON with Moshi. It reads label, type and href through one nullable
 * String adapter and reads icon through the adapter Moshi supplies for Image. fromJson records in
 * a bit mask which of the four keys appeared. It then uses the mask to choose between the primary
 * constructor and a cached synthetic defaults constructor. toJson writes all four keys in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tool>() {
  /**
   * Positions here give the case numbers in fromJson and the mask bits 0x1 through 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "icon", "type", "href")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "label")

  /**
   * This is resolved once, when this adapter is built, from whatever the Moshi instance provides
   * for Image.
   */
  private val nullableImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, setOf(), "icon")

  @Volatile
  private var constructorRef: Constructor<Tool>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Tool)"

  override fun fromJson(reader: JsonReader): Tool {
    var label: String? = null
    var icon: Image? = null
    var type: String? = null
    var href: String? = null
    // Every bit starts set, and a key's bit clears even when its value is JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }

        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          icon = nullableImageAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        3 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were seen. For {"label":"x","href":"y"} the mask ends at
    // 0xfffffff6, which leaves bits 0x2 and 0x4 set, so icon and type take their defaults through
    // the branch below.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Tool(
          label = label,
          icon = icon,
          type = type,
          href = href,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then using named arguments to only
      // supply the parameters that have a value
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Tool>? = this.constructorRef
      if (localConstructor == null) {
        // These types must mirror Tool's constructor parameters, followed by the Int mask and the
        // marker type.
        localConstructor = Tool::class.java.getDeclaredConstructor(String::class.java,
            Image::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask picks which parameters fall back to defaults, and the final null fills the marker
      // slot.
      val o: Tool = localConstructor.newInstance(
          /* label = */ label,
          /* icon = */ icon,
          /* type = */ type,
          /* href = */ href,
          /* p4 = */ mask,
          /* p5 = */ null
      )
      return o
    }
  }

  override fun toJson(writer: JsonWriter, value_: Tool?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written, including those whose value is null.
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("icon")
    nullableImageAdapter.toJson(writer, value_.icon)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
