/*
 * Converts Wishlist to and from a JSON object with the keys id and items, using a string adapter
 * for id and a list adapter for items. While reading, it clears one mask bit per key found. It
 * then calls the plain constructor when both keys appeared, or otherwise a cached reflective
 * constructor that applies defaults for the missing ones. Writing emits both keys in a fixed
 * order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WishlistJsonAdapter(moshi: Moshi) : JsonAdapter<Wishlist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The list is read element by element through the WishlistItem adapter from the same Moshi
   * instance.
   */
  private val nullableListOfWishlistItemAdapter: JsonAdapter<List<WishlistItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WishlistItem::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<Wishlist>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Wishlist").append(')') }

  override fun fromJson(reader: JsonReader): Wishlist {
    var id: String? = null
    var items: List<WishlistItem>? = null
    // A cleared bit marks a key that was read, even as JSON null; the bits still set tell the
    // defaults constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          // items
          items = nullableListOfWishlistItemAdapter.fromJson(reader)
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
    // For example, an object with only id gives -2 rather than -4, so the reflective path runs and
    // items defaults to null.
    if (mask0 == -0x4) {
      return Wishlist(
        id = id,
        items = items
      )
    } else {
      val localConstructor: Constructor<Wishlist> = this.constructorRef ?:
          Wishlist::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Wishlist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("items")
    nullableListOfWishlistItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
