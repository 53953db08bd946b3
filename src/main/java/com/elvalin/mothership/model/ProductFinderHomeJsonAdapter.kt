/*
 * Converts ProductFinderHome to and from a JSON object with nine optional keys, and hands each
 * value to an adapter taken once from the given Moshi instance. toJson writes every key in a fixed
 * order. fromJson accepts keys in any order, records which ones appeared in a bit mask, and then
 * calls either the plain constructor or a reflective one that fills in defaults. The only mutable
 * state is the cached reflective constructor, which every call on one adapter instance shares.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ProductFinderHomeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductFinderHome>() {
    /**
     * The position of each key here is the index selectName returns in fromJson and also the bit
     * that index clears, so adding or reordering a key means changing the when branches and the
     * full-mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "slug", "subTitle", "homeImage", "descriptionTitle",
        "descriptionContent", "descriptionHashTag", "link", "pageSettings"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "homeImage")
    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")
    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> = moshi.adapter(PageSettings::class.java, emptySet(), "pageSettings")

    @Volatile
    private var constructorRef: Constructor<ProductFinderHome>? = null

    override fun toJson(writer: JsonWriter, value_: ProductFinderHome?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; whether that null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("slug"); nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("subTitle"); nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("homeImage"); nullableImageAdapter.toJson(writer, value_.homeImage)
        writer.name("descriptionTitle"); nullableStringAdapter.toJson(writer, value_.descriptionTitle)
        writer.name("descriptionContent"); nullableStringAdapter.toJson(writer, value_.descriptionContent)
        writer.name("descriptionHashTag"); nullableStringAdapter.toJson(writer, value_.descriptionHashTag)
        writer.name("link"); nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("pageSettings"); nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter").append("(ProductFinderHome)") }

    override fun fromJson(reader: JsonReader): ProductFinderHome {
        reader.beginObject()
        var title: String? = null
        var slug: String? = null
        var subTitle: String? = null
        var homeImage: Image? = null
        var descriptionTitle: String? = null
        var descriptionContent: String? = null
        var descriptionHashTag: String? = null
        var link: Link? = null
        var pageSettings: PageSettings? = null
        // Each field read clears its bit; bits still set make the constructor use that field's default
        var mask0 = -1

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped together with its value. A repeated key overwrites the earlier value and
            // clears a bit that is already clear.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { title = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { slug = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { subTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> { homeImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFF7.toInt() }
                4 -> { descriptionTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFEF.toInt() }
                5 -> { descriptionContent = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFDF.toInt() }
                6 -> { descriptionHashTag = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFBF.toInt() }
                7 -> { link = nullableLinkAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFF7F.toInt() }
                8 -> { pageSettings = nullablePageSettingsAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 8 of -1 gives 0xFFFFFE00, which means all nine keys were present, so
        // the ordinary constructor is enough and no defaults are needed.
        if (mask0 == 0xFFFFFE00.toInt()) {
            return ProductFinderHome(title, slug, subTitle, homeImage, descriptionTitle, descriptionContent, descriptionHashTag, link, pageSettings)
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Looks up the constructor that takes the nine values, an Int mask and the marker
            // type; each bit still set in the mask picks that property's default over the null
            // passed in.
            localConstructor = ProductFinderHome::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Image::class.java,
                String::class.java, String::class.java, String::class.java, Link::class.java,
                PageSettings::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // For example, JSON holding only title and link leaves every bit set except 0 and 7, so
        // the other seven properties take their defaults.
        return localConstructor.newInstance(title, slug, subTitle, homeImage, descriptionTitle, descriptionContent, descriptionHashTag, link, pageSettings, mask0, null)
    }
}
