/*
 * Converts PromotionStripWidget to and from JSON with Moshi for seven nullable members; the type
 * property is never read or written. fromJson clears one mask bit per member name it sees. If any
 * member is absent, it builds the widget through a cached, reflectively found default-arguments
 * constructor, which also receives type as a defaulted argument. toJson emits the seven members in
 * table order. The options list, branches, bits, expected mask and constructor signature have to
 * stay aligned.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionStripWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionStripWidget>() {
    /**
     * type is not in this list, so a "type" key in the input is skipped as unknown and never
     * reaches the widget.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "backgroundColour", "textColour", "image", "link", "theme", "emarsysSelector")

    /**
     * One adapter serves title, backgroundColour, textColour and the selector string; the last
     * argument only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
            emptySet(), "image")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
            emptySet(), "link")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter<Theme?>(Theme::class.java,
            emptySet(), "theme")

    /**
     * Cached after the first lookup; a race between first calls at most repeats the reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionStripWidget>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PromotionStripWidget").append(')') }

    override fun fromJson(reader: JsonReader): PromotionStripWidget {
        reader.beginObject()
        var title: String? = null
        var backgroundColour: String? = null
        var textColour: String? = null
        var image: Image? = null
        var link: Link? = null
        var theme: Theme? = null
        var emarsysSelector: String? = null
        // Only bits 0 to 6 are ever cleared. Bit 7, which belongs to type, stays set for the
        // constructor call below.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    backgroundColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    textColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    emarsysSelector = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, so all seven names were seen. The direct call omits
        // type, so its default PROMOTION_STRIP applies. Example: JSON with only title and link
        // clears bits 0 and 4, giving -18, so the other five fields take their null defaults.
        if (mask0 == -128) {
            return PromotionStripWidget(
                title,
                backgroundColour,
                textColour,
                image,
                link,
                theme,
                emarsysSelector
            )
        } else {
            // Some fields were absent: the default-arguments constructor fills them from the mask.
            val localConstructor: Constructor<PromotionStripWidget> = this.constructorRef ?:
                    PromotionStripWidget::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Image::class.java, Link::class.java,
                    Theme::class.java, String::class.java, Widget.Type::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The looked-up signature includes Widget.Type because type is a constructor
                    // parameter even though it is not serialized. A mismatch with the class makes
                    // the lookup throw.
                    this.constructorRef = it
                }
            // type receives null here, but bit 7 of mask0 is still set, so the constructor
            // substitutes Widget.Type.PROMOTION_STRIP. The final null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                backgroundColour,
                textColour,
                image,
                link,
                theme,
                emarsysSelector,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the seven members but never type, so reading the output back relies on the default to
     * restore it. A null widget throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PromotionStripWidget?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("backgroundColour")
        nullableStringAdapter.toJson(writer, value.backgroundColour)
        writer.name("textColour")
        nullableStringAdapter.toJson(writer, value.textColour)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value.theme)
        writer.name("emarsysSelector")
        nullableStringAdapter.toJson(writer, value.emarsysSelector)
        writer.endObject()
    }
}
