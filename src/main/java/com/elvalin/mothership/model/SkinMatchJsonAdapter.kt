/*
 * Converts SkinMatch to and from a JSON object with the keys routine and focusArea, and one shared
 * list-of-strings adapter reads and writes both keys. fromJson walks the object's names and
 * records in a bitmask which keys appeared. It then builds the result either directly or through
 * the Kotlin defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkinMatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkinMatch>() {

  private val options: JsonReader.Options = JsonReader.Options.of("routine",
      "focusArea")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "routine")

  @Volatile
  private var constructorRef: Constructor<SkinMatch>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SkinMatch").append(')') }

  override fun fromJson(reader: JsonReader): SkinMatch {
    var routine: List<String>? = null
    var focusArea: List<String>? = null
    // The mask starts with every bit set, which means every parameter takes its default, and each
    // key that is seen clears its bit: bit 0 for routine and bit 1 for focusArea.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          routine = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          focusArea = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffffc when both bits are cleared. If only routine appears, the mask stays
    // 0xfffffffe, and bit 1 still asks for the focusArea default.
    if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SkinMatch(
          routine = routine,
          focusArea = focusArea
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
      val localConstructor = this.constructorRef ?:
          SkinMatch::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed so that unseen parameters take their defaults, and the trailing null
      // fills the marker parameter.
      return localConstructor
          .newInstance(
          routine, // routine
          focusArea, // focusArea
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SkinMatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routine")
    nullableListOfStringAdapter.toJson(writer, value_.routine)
    writer.name("focusArea")
    nullableListOfStringAdapter.toJson(writer, value_.focusArea)
    writer.endObject()
  }
}
