/*
 * Reads and writes Row as a JSON object whose items key holds a list of Link. Element conversion
 * is handed to an adapter that Moshi resolves for List<Link>. An absent items key is tracked in a
 * bit mask and routed through a cached reflective constructor that applies the null default. An
 * explicit null or a list goes straight to the primary constructor.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RowJsonAdapter(moshi: Moshi) : JsonAdapter<Row>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Builds the parameterized type List<Link> so that Moshi picks the adapter for Link elements; a
   * bare List class would lose the element type.
   */
  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
          "items"
      )

  @Volatile
  private var constructorRef: Constructor<Row>? = null

  override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").append("Row").append(')') }

  override fun fromJson(reader: JsonReader): Row {
    var items: List<Link>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfLinkAdapter.fromJson(reader)
          // Clearing bit 0 marks items as present, whether it held an array or JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"items":[]}, mask0 becomes 0xfffffffe and this branch runs; with {} it stays -1 and
    // the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Row(
          items = items,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Row> = this.constructorRef ?:
          Row::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Row?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // The field is always handed to the writer, even when items is null.
    nullableListOfLinkAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
