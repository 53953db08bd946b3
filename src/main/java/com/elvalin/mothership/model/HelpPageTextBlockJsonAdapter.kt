/*
 * Converts HelpPageTextBlock to and from JSON with Moshi, reading and writing only the textBlock
 * key; the transient type is neither read nor written. A bit mask records whether textBlock was
 * seen, and that choice selects the plain constructor or a cached reflective defaults constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HelpPageTextBlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpPageTextBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("textBlock")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "textBlock")

  @Volatile
  private var constructorRef: Constructor<HelpPageTextBlock>? = null

  /**
   * Capacity 39 equals 21 prefix characters, 17 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HelpPageTextBlock").append(')') }

  public override fun fromJson(reader: JsonReader): HelpPageTextBlock {
      var textBlock: String? = null
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            textBlock = nullableStringAdapter.fromJson(reader)
            // textBlock is constructor parameter 1, after type, so its bit is 1 shl 1 rather than
            // 1 shl 0.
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
      // Bit 0 for type is never cleared, so 0xfffffffd is the best case, and type then takes its
      // TEXT_BLOCK default. If textBlock is absent, the mask stays -1 and the reflective path
      // defaults both parameters, with null passed in place of type.
      if (mask == 0xfffffffd.toInt()) {
          return HelpPageTextBlock(
            textBlock = textBlock,
        )
      } else {
          val localConstructor: Constructor<HelpPageTextBlock> =
              this.constructorRef ?: HelpPageTextBlock::class.java.getDeclaredConstructor(HelpPageContentBlock.Type::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          return localConstructor.newInstance(
              null,
              textBlock,
              mask,
              null,
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: HelpPageTextBlock?) {
      if (value_ == null) {
          throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("textBlock")
      nullableStringAdapter.toJson(writer, value_.textBlock)
      writer.endObject()
  }
}
