/*
 * Reads and writes ImageLinkGroupWidget as a JSON object with title and links keys, passing each
 * value to a nested adapter obtained from the Moshi instance. fromJson records which keys appeared
 * in a bitmask. It then calls either the plain constructor or a cached reflective constructor that
 * fills in defaults. The type property is never read or written, so it always keeps its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageLinkGroupWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ImageLinkGroupWidget>() {
    /**
     * The index order here sets what selectName returns below: 0 for title, 1 for links, -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "links")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableListOfImageLinkAdapter: JsonAdapter<List<ImageLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageLink::class.java), emptySet(), "links")

    override fun toString(): String = "GeneratedJsonAdapter(ImageLinkGroupWidget)"

    override fun fromJson(reader: JsonReader): ImageLinkGroupWidget {
        var title: String? = null
        var links: List<ImageLink>? = null
        // Starts with every bit set. Bit 0 is cleared when title is read and bit 1 when links is
        // read, even if the value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    links = nullableListOfImageLinkAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask mark parameters that fall back to their defaults
        if (mask == -4) {
            return ImageLinkGroupWidget(title, links)
        } else {
            // If a key is missing, for example only title was read and mask is -2, this
            // constructor treats each set bit as use-the-default; the lookup is cached after the
            // first time.
            val constructor = this.constructorRef ?: ImageLinkGroupWidget::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Widget.Type::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return constructor.newInstance(title, links, null, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<ImageLinkGroupWidget>? = null

    override fun toJson(writer: JsonWriter, value_: ImageLinkGroupWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("links")
        nullableListOfImageLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
