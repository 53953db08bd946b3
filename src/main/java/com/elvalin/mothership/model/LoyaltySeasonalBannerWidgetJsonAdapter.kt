/*
 * Converts LoyaltySeasonalBannerWidget to and from a JSON object with Moshi. Reading matches each
 * key against options, hands the value to a per-type adapter and records in a bit mask which
 * fields appeared. When all six appear, the primary constructor is called directly. Otherwise a
 * reflective defaults constructor is looked up, cached and given the mask, so absent fields take
 * their declared defaults. Writing emits the six fields in a fixed order and never the type
 * property.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltySeasonalBannerWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltySeasonalBannerWidget>() {
    /**
     * Name order fixes the index selectName returns and the mask bit each field clears in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "link",
        "bannerThemeColour", "image", "theme")

    /**
     * One string adapter serves title, description and bannerThemeColour.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java, emptySet(),
        "link")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
        emptySet(), "image")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter<Theme?>(Theme::class.java,
        emptySet(), "theme")

    /**
     * Volatile, so a constructor found by one thread is seen by others; concurrent first calls may
     * each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltySeasonalBannerWidget>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LoyaltySeasonalBannerWidget").append(')') }

    override fun fromJson(reader: JsonReader): LoyaltySeasonalBannerWidget {
        var title: String? = null
        var description: String? = null
        var link: Link? = null
        var bannerThemeColour: String? = null
        var image: Image? = null
        var theme: Theme? = null
        // All bits start set; bit n is cleared when option n is read, even if its value is JSON
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their values, so extra JSON keys
            // are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = this.nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    bannerThemeColour = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    image = this.nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    theme = this.nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0 to 5 are cleared while bit 6, for the type parameter, stays set.
        if (mask0 == 0xffffffc0.toInt()) {
            // Every JSON field was read; only type keeps its default
            return LoyaltySeasonalBannerWidget(
                title, description, link, bannerThemeColour,
                image, theme
            )
        }
        // Parameter list of the Kotlin defaults constructor: the seven properties, an int mask and
        // the marker type.
        val localConstructor: Constructor<LoyaltySeasonalBannerWidget> =
            this.constructorRef ?: LoyaltySeasonalBannerWidget::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Link::class.java, String::class.java, Image::class.java,
                Theme::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Null fills the type and marker slots, and set mask bits select defaults; if only title
        // was read, mask0 is 0xfffffffe, so every other field and type take defaults.
        return localConstructor.newInstance(
            title,
            description,
            link,
            bannerThemeColour,
            image,
            theme,
            null,
            mask0,
            null,
        )
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe; writer.name is called for
     * every field even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: LoyaltySeasonalBannerWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("link")
        this.nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("bannerThemeColour")
        this.nullableStringAdapter.toJson(writer, value_.bannerThemeColour)
        writer.name("image")
        this.nullableImageAdapter.toJson(writer, value_.image)
        writer.name("theme")
        this.nullableThemeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }
}
