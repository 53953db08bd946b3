/*
 * Converts ProductListingFeedItem to and from JSON. fromJson reads keys in any order and clears
 * one bit in a mask for each of the six known keys it sees. It then builds the object directly, or
 * through a cached synthetic defaults constructor that fills unseen fields with their defaults.
 * toJson writes the six fields in a fixed order and never writes type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ProductListingFeedItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductListingFeedItem>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so this
   * order must match the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "title", "slug",
      "categoryCode", "productListing")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPreview::class.java),
      emptySet(), "productListing")

  /**
   * Looked up lazily and cached; concurrent first calls may each look it up, but every lookup
   * yields the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductListingFeedItem>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductListingFeedItem").append(')') }

  override fun fromJson(reader: JsonReader): ProductListingFeedItem {
    var id: String? = null
    var date: OffsetDateTime? = null
    var title: String? = null
    var slug: String? = null
    var categoryCode: String? = null
    var productListing: List<ProductPreview>? = null
    // Bit i stays set while the key at options index i is unseen; a JSON null still clears it, so
    // null and absent both end up as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, nested ones included; a repeated
          // known key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          date = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          categoryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          productListing = nullableListOfProductPreviewAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0-5 cleared, so this branch runs only when all six keys were seen, and
    // the primary constructor, with type left at its default, is enough.
    if (mask0 == 0xffffffc0.toInt()) {
      return ProductListingFeedItem(
        id = id,
        date = date,
        title = title,
        slug = slug,
        categoryCode = categoryCode,
        productListing = productListing
      )
    } else {
      val localConstructor: Constructor<ProductListingFeedItem> = this.constructorRef ?:
          ProductListingFeedItem::class.java.getDeclaredConstructor(String::class.java,
          OffsetDateTime::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null passed for type is ignored because bit 6 stays set. For example, JSON with only
      // id and title leaves mask0 at 0xfffffffa, so date, slug, categoryCode, productListing and
      // type take their defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id, 
          date, 
          title, 
          slug, 
          categoryCode, 
          productListing, 
          null, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductListingFeedItem?) {
    if (value_ == null) {
      // Null is rejected here; nullSafe() wraps this adapter so it writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("date")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("categoryCode")
    nullableStringAdapter.toJson(writer, value_.categoryCode)
    writer.name("productListing")
    nullableListOfProductPreviewAdapter.toJson(writer, value_.productListing)
    writer.endObject()
  }
}
