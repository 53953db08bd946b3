/*
 * Converts BlogContentBlockWidget to and from a JSON object with keys textAlign, content, theme
 * and links, using adapters fetched once from the given Moshi. fromJson records in a bit mask
 * which keys it saw. With all four present it calls the normal constructor; otherwise it passes
 * the mask to a cached reflective defaults constructor. toJson writes all four keys in a fixed
 * order.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BlogContentBlockWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogContentBlockWidget>() {
    /**
     * selectName returns a key's index in this list, which gives the cases 0 to 3 in fromJson, or
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textAlign", "content",
        "theme", "links")

    /**
     * One adapter serves both textAlign and content.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "textAlign")

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter<Theme?>(Theme::class.java,
        emptySet(), "theme")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter<List<Link>?>(Types.newParameterizedType(List::class.java, Link::class.java),
            emptySet(), "links")

    // Looks up the synthetic defaults constructor once and caches it.
    private fun constructorRef(): Constructor<BlogContentBlockWidget> {
        return this.constructorRef ?:
                BlogContentBlockWidget::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Theme::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    }

    /**
     * Volatile so a stored constructor is seen by other threads; concurrent first calls may each
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BlogContentBlockWidget>? = null

    public override fun toString(): String =
            StringUtils2.buildString(44, "GeneratedJsonAdapter(BlogContentBlockWidget)", "toString(...)")

    public override fun fromJson(reader: JsonReader): BlogContentBlockWidget {
        var result: BlogContentBlockWidget
        var textAlign: String? = null
        var content: String? = null
        var theme: Theme? = null
        var links: List<Link>? = null
        // Starts with all bits set, and each key read clears its bit (textAlign 1, content 2,
        // theme 4, links 8), so a set bit marks an absent property. A key whose value is an
        // explicit JSON null still clears its bit.
        var set_mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    textAlign = this.nullableStringAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 1.inv()
                }
                1 -> {
                    content = this.nullableStringAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 2.inv()
                }
                2 -> {
                    theme = this.nullableThemeAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 4.inv()
                }
                3 -> {
                    links = this.nullableListOfLinkAdapter.fromJson(reader)
                    set_mask0 = set_mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (set_mask0 == -16) {
            result = BlogContentBlockWidget(
                textAlign = textAlign,
                content = content,
                theme = theme,
                links = links
            )
        } else {
                // Example: with only textAlign and theme present the mask is -6, which leaves bits
                // 2 and 8 set, so content and links take their declared defaults. The trailing
                // null fills the DefaultConstructorMarker slot.
                result = this.constructorRef().newInstance(
                        textAlign,
                        content,
                        theme,
                        links,
                        set_mask0,
                        null
                )
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: BlogContentBlockWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null values are still written under their names; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("textAlign")
        this.nullableStringAdapter.toJson(writer, value_.textAlign)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.name("theme")
        this.nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("links")
        this.nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
