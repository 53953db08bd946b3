/*
 * Converts between JSON objects and CardBlockWidget values using a name table and one delegate
 * adapter per field type, all built once from the Moshi instance. Reading walks the object's
 * names, fills local variables and clears one mask bit for each field it sees. The mask then
 * chooses between the plain constructor and a cached reflective constructor that applies defaults.
 * Writing emits the seven names in a fixed order through the same delegates.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CardBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CardBlockWidget>() {
    /**
     * Order matters here: selectName returns these positions, and the branches 0 to 6 in fromJson
     * assume exactly this order, so reordering names without the branches would mix up fields.
     */
    private val options = JsonReader.Options.of(
        "title",
        "image",
        "content",
        "cta",
        "link",
        "theme",
        "borderColour",
    )
    /**
     * This one string delegate serves all four string fields: title, content, cta and
     * borderColour.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val nullableImageAdapter = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")
    private val nullableLinkAdapter = moshi.adapter<Link?>(Link::class.java, emptySet(), "link")
    private val nullableThemeAdapter = moshi.adapter<Theme?>(Theme::class.java, emptySet(), "theme")

    /**
     * This is filled on the first use of the defaults constructor. It is volatile so other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardBlockWidget>? = null

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(").append("CardBlockWidget").append(')') }

    override fun fromJson(reader: JsonReader): CardBlockWidget {
        reader.beginObject()

        var mask = -1 // One bit per parameter, cleared once that parameter has been read
        var title: String? = null
        var image: Image? = null
        var content: String? = null
        var cta: String? = null
        var link: Link? = null
        var theme: Theme? = null
        var borderColour: String? = null

        while (reader.hasNext()) {
            // Unknown names are skipped along with their values, so extra JSON keys are ignored. A
            // repeated known name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    cta = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    borderColour = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }

        reader.endObject()

        // 0xffffff80 is -1 with the low seven bits cleared, which means every field was present.
        // If the JSON lacks cta, bit 3 stays set, the mask is 0xffffff88, and the reflective path
        // runs.
        return if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CardBlockWidget(
                title = title,
                image = image,
                content = content,
                cta = cta,
                link = link,
                theme = theme,
                borderColour = borderColour
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CardBlockWidget::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    Link::class.java,
                    Theme::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The Kotlin defaults constructor takes the mask as the set of parameters to default,
            // so unread fields get their declared defaults. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                title,
                image,
                content,
                cta,
                link,
                theme,
                borderColour,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardBlockWidget?) {
        // Null is refused here, so callers that need null support must use the nullSafe wrapper
        // the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written even when its value is null. Whether null entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("cta")
        nullableStringAdapter.toJson(writer, value.cta)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value.theme)
        writer.name("borderColour")
        nullableStringAdapter.toJson(writer, value.borderColour)
        writer.endObject()
    }
}
