/*
 * Converts Filter to and from a JSON object through Moshi, using one nullable adapter per
 * property, including a parameterized one for the FilterOption list. Reading tracks which of the
 * three keys appeared in a bit mask. If all three appeared, it calls the constructor directly;
 * otherwise it hands the mask to Kotlin's synthetic defaults constructor, found once by reflection
 * and cached, so each absent property gets its default. Writing emits label, options and type in
 * that order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Filter>() {
  /**
   * Each name's position sets its selectName index: label 0, options 1, type 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "options", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableListOfFilterOptionAdapter: JsonAdapter<List<FilterOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterOption::class.java),
      emptySet(), "options")

  private val nullableTypeAdapter: JsonAdapter<Filter.Type?> = moshi.adapter(Filter.Type::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Filter").append(')') }

  @Volatile
  private var constructorRef: Constructor<Filter>? = null

  public override fun fromJson(reader: JsonReader): Filter {
    var label: String? = null
    var options: List<FilterOption>? = null
    var type: Filter.Type? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The this qualifier is needed because the local options variable shadows the field holding
      // the JSON names.
      when (reader.selectName(this.options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          options = nullableListOfFilterOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared; for example,
    // {"label":"Colour","type":"COLOUR"} clears bits 0 and 2, giving -6, so the reflective path
    // runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Filter(
          label = label,
          options = options,
          type = type
      )
    }
    // Reflectively invoke the synthetic defaults constructor marker, preserving the arguments to
    // the original constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Filter::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        Filter.Type::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and each bit still set in the mask tells the
    // constructor to use that property's default instead of the passed argument.
    return localConstructor.newInstance(
        label,
        options,
        type,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Filter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("options")
    nullableListOfFilterOptionAdapter.toJson(writer, value_.options)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
