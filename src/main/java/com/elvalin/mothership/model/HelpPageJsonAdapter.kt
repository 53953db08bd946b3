/*
 * Converts HelpPage objects to and from JSON with Moshi, passing each of the four fields to a
 * nested adapter built at construction. fromJson records which keys it saw in a bit mask. It then
 * uses the primary constructor when all four keys were present, or otherwise a defaults
 * constructor found by reflection and cached in a volatile field. toJson writes the same four keys
 * in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HelpPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpPage>() {
  /**
   * selectName returns a key's index in this list, so this order fixes the branch numbers 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle", "pageContent",
      "type", "layoutItemType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pageTitle")

  private val nullableListOfHelpPageContentBlockAdapter:
      JsonAdapter<List<HelpPageContentBlock>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HelpPageContentBlock::class.java), emptySet(), "pageContent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val layoutItemTypeAdapter: JsonAdapter<LayoutItemType> =
      moshi.adapter(LayoutItemType::class.java, emptySet(), "layoutItemType")

  /**
   * Found by reflection the first time the defaults path runs and reused after that; volatile, so
   * a reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<HelpPage>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HelpPage").append(')') }

  public override fun fromJson(reader: JsonReader): HelpPage {
      var pageTitle: String? = null
      var pageContent: List<HelpPageContentBlock>? = null
      var type: String? = null
      var layoutItemType: LayoutItemType? = null
      // Starts with all bits set, and each field read clears the bit at its constructor parameter
      // position, so the bits left set mark missing keys.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            pageTitle = nullableStringAdapter.fromJson(reader)
            mask = mask and (1 shl 0).inv()
          }

          1 -> {
            pageContent = nullableListOfHelpPageContentBlockAdapter.fromJson(reader)
            mask = mask and (1 shl 1).inv()
          }

          2 -> {
            // A type or layoutItemType that is present but null throws, unlike the two nullable
            // fields.
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            mask = mask and (1 shl 2).inv()
          }

          3 -> {
            layoutItemType = layoutItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "layoutItemType", "layoutItemType", reader)
            mask = mask and (1 shl 3).inv()
          }

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffffff0 means bits 0 to 3 were all cleared, so every key arrived; the casts hold
      // because both required values were assigned non-null.
      if (mask == 0xfffffff0.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return HelpPage(
            pageTitle = pageTitle,
            pageContent = pageContent,
            type = type as String,
            layoutItemType = layoutItemType as LayoutItemType,
        )
      } else {
          // Example: JSON with only pageTitle and type gives mask 0xfffffffa. Bits 1 and 3 stay
          // set, so the defaults constructor uses HelpPage's declared defaults for pageContent and
          // layoutItemType, and the trailing null fills the marker parameter.
          val localConstructor: Constructor<HelpPage> =
              this.constructorRef ?: HelpPage::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, String::class.java, LayoutItemType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          return localConstructor.newInstance(
              pageTitle,
              pageContent,
              type,
              layoutItemType,
              mask,
              null,
          )
      }
  }

  /**
   * Only a null HelpPage throws; null field values go to their adapters unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: HelpPage?) {
      if (value_ == null) {
          throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("pageTitle")
      nullableStringAdapter.toJson(writer, value_.pageTitle)
      writer.name("pageContent")
      nullableListOfHelpPageContentBlockAdapter.toJson(writer, value_.pageContent)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("layoutItemType")
      layoutItemTypeAdapter.toJson(writer, value_.layoutItemType)
      writer.endObject()
  }
}
