/*
 * Reads and writes CrossSellWidget as a JSON object with four nullable fields: title, products,
 * replacements and description. fromJson matches each name against options and decodes strings and
 * product lists with two delegate adapters. It clears one bit of mask0 for each field it sees. If
 * all four fields appeared, it calls the constructor directly; otherwise it uses a cached
 * reflective constructor that takes mask0, so absent fields get their defaults. toJson writes the
 * same four names in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrossSellWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CrossSellWidget>() {
  /**
   * selectName returns an index into this list, so this order must match the when branches 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "products",
      "replacements", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfProductAdapter: JsonAdapter<List<@JvmSuppressWildcards
      Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(), "products")

  @Volatile
  private var constructorRef: Constructor<CrossSellWidget>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CrossSellWidget").append(')') }

  override fun fromJson(reader: JsonReader): CrossSellWidget {
    var title: String? = null
    var products: List<Product>? = null
    var replacements: List<Product>? = null
    var description: String? = null
    // Starts with every bit set, and bits 0 to 3 track title, products, replacements and
    // description. A bit is cleared when its name is read, even if the value is JSON null. So an
    // explicit null is kept, while an absent field falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          products = this.nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          replacements = this.nullableListOfProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For JSON holding only title, mask0 is
    // 0xfffffffe, so the reflective constructor runs with bits 1 to 3 set for the missing fields.
    return if (mask0 == 0xfffffff0.toInt()) {
      CrossSellWidget(
        title = title,
        products = products,
        replacements = replacements,
        description = description
      )
    } else {
      val localConstructor: Constructor<CrossSellWidget> = this.constructorRef ?:
          CrossSellWidget::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          products,
          replacements,
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CrossSellWidget?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("products")
    this.nullableListOfProductAdapter.toJson(writer, value.products)
    writer.name("replacements")
    this.nullableListOfProductAdapter.toJson(writer, value.replacements)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
