/*
 * Converts SellBlockAccordion to and from a JSON object keyed title, content and footnote, with
 * one nullable-string delegate for all three fields. fromJson records the keys it sees in a bit
 * mask and calls the constructor directly when all three appear. Otherwise it uses a cached
 * reflective constructor that applies defaults for the absent keys. toJson writes the three keys
 * in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * AUTOMATICALLY GIVEN BY MOSHI
 */
class SellBlockAccordionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellBlockAccordion>() {
  /**
   * The order must match the when branches in fromJson; unknown keys come back as -1 and are
   * skipped along with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "footnote")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<SellBlockAccordion>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SellBlockAccordion").append(')') }

  override fun fromJson(reader: JsonReader): SellBlockAccordion {
    var title: String? = null
    var content: String? = null
    var footnote: String? = null
    // Example: if only title is present the mask becomes -1 and ~1 = -2, so the content and
    // footnote bits stay set and those fields default to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            content = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            footnote = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 has bits 0 to 2 cleared, which means all three keys were read.
    if (mask0 == -8) {
      return SellBlockAccordion(
        title = title,
        content = content,
        footnote = footnote
      )
    }
    // Looked up once and cached; the Int mask and marker parameters match the constructor Kotlin
    // generates for default arguments.
    val localConstructor: Constructor<SellBlockAccordion> = this.constructorRef ?:
        SellBlockAccordion::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
    return localConstructor.newInstance(
        title,
        content,
        footnote,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellBlockAccordion?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
          " to write nullable values.")
      }

      // A null field still gets its key, and whether the null value is emitted depends on the
      // writer's serializeNulls setting.
      writer.beginObject()
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)

      writer.name("content")
      nullableStringAdapter.toJson(writer, value_.content)

      writer.name("footnote")
      nullableStringAdapter.toJson(writer, value_.footnote)

      writer.endObject()
  }
}
