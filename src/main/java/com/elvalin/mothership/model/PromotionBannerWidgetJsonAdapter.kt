/*
 * Maps PromotionBannerWidget to and from a JSON object with the keys title, description, link and
 * thumbnail, and passes the values to String, Link and Image adapters. fromJson clears one mask
 * bit for each known key it reads and skips every other key. It then calls the primary constructor
 * when all four keys were seen, or otherwise the cached reflective defaults constructor. type has
 * no key, no bit and no output, so the adapter always leaves it at its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PromotionBannerWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionBannerWidget>() {
    /**
     * Option indexes 0 to 3 match mask bits 0 to 3; type has no entry, so a "type" key in the JSON
     * is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "link",
        "thumbnail")

    /**
     * Shared by title and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java,
        emptySet(), "link")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "thumbnail")

    /**
     * Holds the defaults constructor once it has been found, so reflection runs at most once in
     * the usual case.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionBannerWidget>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PromotionBannerWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionBannerWidget {
        var title: String? = null
        var description: String? = null
        var link: Link? = null
        var thumbnail: Image? = null
        reader.beginObject()
        // Bit 4 belongs to type and is never cleared, so on the reflective path type always takes
        // its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbnail = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all four keys clear bits 0 to 3 and give 0xfffffff0, and the direct call leaves
        // type out; with only title the mask is 0xfffffffe and the reflective branch runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PromotionBannerWidget(
                title = title,
                description = description,
                link = link,
                thumbnail = thumbnail
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PromotionBannerWidget> = this.constructorRef ?:
            PromotionBannerWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Link::class.java, Image::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The null passed for type is ignored because bit 4 is set, so the defaults
            // constructor puts in PROMOTION_BANNER; the final null fills the marker parameter.
            localConstructor.newInstance(
                title,
                description,
                link,
                thumbnail,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * A null widget throws instead of producing JSON null, and type is never written, so a round
     * trip only keeps the four keyed fields.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionBannerWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("thumbnail")
        nullableImageAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
