/*
 * Converts PromotionBlockWidget to and from JSON with Moshi. It matches keys through a fixed
 * options table and hands each value to a nested adapter that it takes from Moshi at construction.
 * While reading, it records in a bitmask which of the five keys appeared. If all five were
 * present, it builds the widget directly; otherwise it uses Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. Writing always emits the same five names
 * in a fixed order and never emits type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PromotionBlockWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionBlockWidget>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key, so this order
     * must match the 0 to 4 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "link", "thumbnail", "theme")

    /**
     * This single nullable String adapter serves both title and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
        "thumbnail")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(),
        "theme")

    /**
     * The constructor is looked up on the first read that lacks a key and is reused after that;
     * volatile makes a reference stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionBlockWidget>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PromotionBlockWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionBlockWidget {
        var title: String? = null
        var description: String? = null
        var link: Link? = null
        var thumbnail: Image? = null
        var theme: Theme? = null
        // Every bit starts set, and bit n is cleared when option n is read. A bit still set later
        // tells the defaults constructor to use that parameter's default. An explicit JSON null
        // still clears its bit, so the field takes null from the JSON.
        var mask0 = -1
        reader.beginObject()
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
                4 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, which means every key was present. For example, JSON
        // with only title and link gives -1 & ~1 & ~4 = 0xfffffffa. That takes the reflective
        // path, with description, thumbnail and theme defaulted.
        return if (mask0 == 0xffffffe0.toInt()) {
            PromotionBlockWidget(
                title = title,
                description = description,
                link = link,
                thumbnail = thumbnail,
                theme = theme
            )
        } else {
            // The parameter types are the five properties, then type, then the int mask, then the
            // marker, and they must stay in step with the data class's constructor.
            val localConstructor: Constructor<PromotionBlockWidget> = this.constructorRef ?:
                PromotionBlockWidget::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Link::class.java, Image::class.java, Theme::class.java, Widget.Type::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef =
                    it }
            // type is passed as null, but bit 5 of mask0 is never cleared, so type always takes
            // its PROMOTION_BLOCK default.
            localConstructor.newInstance(
                title,
                description,
                link,
                thumbnail,
                theme,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionBlockWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still passed to the nested adapters, and the writer's serializeNulls
        // setting decides whether their names appear.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("thumbnail")
        nullableImageAdapter.toJson(writer, value_.thumbnail)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }
}
