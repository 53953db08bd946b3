/*
 * Reads and writes ContentBlockWidget as a JSON object with "title" and "content" keys, both
 * handled by one shared String adapter. Reading matches names by index, skips unknown keys, and
 * clears one mask bit for each key seen: bit 0 for title and bit 1 for content. The constructor is
 * called directly only when both bits are cleared; otherwise a reflective default-argument
 * constructor supplies defaults for the missing keys. The widget's type is never written or read.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ContentBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ContentBlockWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    /**
     * One String adapter serves both keys; the "title" passed here only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value_: ContentBlockWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(ContentBlockWidget)") }

    @Volatile
    private var constructorRef: Constructor<ContentBlockWidget>? = null

    override fun fromJson(reader: JsonReader): ContentBlockWidget {
        reader.beginObject()

        var title: String? = null
        var content: String? = null
        var mask0 = -1

        // Keys can arrive in any order, because each one is matched by its index in options, not
        // by its position.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    content = nullableStringAdapter.fromJson(reader)

                    // 0xfffffffd clears only bit 1, leaving title's bit as it was.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear. Example: {"title":"A"} ends at 0xfffffffe,
        // which does not match, so content is defaulted through the reflective constructor below.
        if (mask0 == 0xfffffffc.toInt()) {
            // All defaulted parameters were read, invoke the constructor directly.
            return ContentBlockWidget(title, content)
        }

        // Looked up the first time it is needed and cached in constructorRef; the parameter types
        // must follow the declared order: title, content, mask, marker.
        val localConstructor: Constructor<ContentBlockWidget> =
            this.constructorRef
                ?: ContentBlockWidget::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
            /* title = */ title,
            /* content = */ content,
            /* mask0 = */ mask0,
            /* DefaultConstructorMarker = */
            null
        )
    }
}
