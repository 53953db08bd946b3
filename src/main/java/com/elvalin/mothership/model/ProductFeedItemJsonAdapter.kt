/*
 * Converts JSON objects to and from ProductFeedItem, reading and writing id, date, badge,
 * productPreview and posterVideo through nested adapters taken from Moshi at construction. The
 * type property is marked @Transient and has no key here, so it is never read or written and
 * always receives its constructor default. fromJson tracks which keys appeared in a bit mask. It
 * then either calls the constructor directly or calls a cached reflective one that fills in
 * defaults. toJson emits the five keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Moshi [JsonAdapter] for [ProductFeedItem].
 */
internal class ProductFeedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductFeedItem>() {
    /**
     * The indexes 0 to 4 that selectName returns follow this order and match the mask bits cleared
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date", "badge", "productPreview", "posterVideo")

    /**
     * One adapter serves both String properties, id and badge.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    private val nullableProductPreviewAdapter: JsonAdapter<ProductPreview?> =
        moshi.adapter(ProductPreview::class.java, emptySet(), "productPreview")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "posterVideo")

    /**
     * Holds the reflective constructor once it has been looked up, so the lookup at the end of
     * fromJson runs only while this is still null.
     */
    @Volatile
    private var constructorRef: Constructor<ProductFeedItem>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductFeedItem").append(')') }

    override fun fromJson(reader: JsonReader): ProductFeedItem {
        var id: String? = null
        var date: OffsetDateTime? = null
        var badge: String? = null
        var productPreview: ProductPreview? = null
        var posterVideo: Video? = null
        // Bits 0 to 4 stand for the five JSON keys and bit 5 for type. A key's bit is cleared when
        // the key is read, including when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is skipped with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    date = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    productPreview = nullableProductPreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    posterVideo = nullableVideoAdapter.fromJson(reader)
                    // Clears bit 4; once all five keys have been read, mask0 is 0xffffffe0.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 5 and the higher bits remain set, so every key was present. type still takes
        // its default because this call omits it.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with default values are present, invoke the constructor directly
            return ProductFeedItem(
                id = id,
                date = date,
                badge = badge,
                productPreview = productPreview,
                posterVideo = posterVideo
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ProductFeedItem> = constructorRef ?:
                ProductFeedItem::class.java.getDeclaredConstructor(String::class.java,
                        OffsetDateTime::class.java, String::class.java, ProductPreview::class.java,
                        Video::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it }
        // null fills the type slot, and bit 5 of mask0 is still set, so
        // FeedItem.Type.PRODUCT.value is used instead. For example, if only id and date are
        // present, mask0 is 0xfffffffc, and badge, productPreview and posterVideo also take their
        // defaults.
        return localConstructor.newInstance(
                id, date, badge, productPreview, posterVideo, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductFeedItem?) {
        // Throws instead of writing anything; wrap the adapter with nullSafe() to emit JSON null
        // for a null instance.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("productPreview")
        nullableProductPreviewAdapter.toJson(writer, value_.productPreview)
        writer.name("posterVideo")
        // type is never written, so after a round trip type is restored only through the
        // constructor default.
        nullableVideoAdapter.toJson(writer, value_.posterVideo)
        writer.endObject()
    }
}
