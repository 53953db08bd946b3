/*
 * Converts WishlistItem to and from a JSON object with the keys lineItemId and product, and reads
 * and writes each value through a Moshi adapter. While reading, it tracks in a bit mask which keys
 * appeared. When both appeared the plain constructor is used; otherwise a cached reflective
 * constructor receives the mask so that absent parameters take their defaults.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WishlistItemJsonAdapter(moshi: Moshi) : JsonAdapter<WishlistItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "product")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lineItemId")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<WishlistItem>? = null

  /**
   * 34 is the exact length of the resulting text, GeneratedJsonAdapter(WishlistItem).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WishlistItem").append(')') }

  override fun fromJson(reader: JsonReader): WishlistItem {
    var lineItemId: String? = null
    var product: Product? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values. A repeated key
      // overwrites the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          // lineItemId
          lineItemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          // product
          product = nullableProductAdapter.fromJson(reader)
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
    // -0x4 is -1 with bits 0x1 and 0x2 cleared, so both keys were present. An object with only
    // lineItemId gives -2 instead and takes the reflective path, where product defaults to null.
    if (mask0 == -0x4) {
      return WishlistItem(
        lineItemId = lineItemId,
        product = product
      )
    } else {
      val localConstructor: Constructor<WishlistItem> = this.constructorRef ?:
          WishlistItem::class.java.getDeclaredConstructor(String::class.java, Product::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        lineItemId,
        product,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WishlistItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, even when their values are null; whether a null is
    // actually emitted depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("lineItemId")
    nullableStringAdapter.toJson(writer, value_.lineItemId)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
