/*
 * Converts LoyaltyExclusiveWidget to and from a JSON object holding title, description,
 * actionCopy, image and link. fromJson fills locals and a bitmask from whatever subset of those
 * names appears. It then builds the widget through the primary constructor or through a
 * reflectively found default-argument constructor cached in constructorRef. The transient type
 * property is never read or written, so parsed widgets get its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyExclusiveWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyExclusiveWidget>() {
    /**
     * Index order here sets both the when cases and the mask bits, from title at bit 0 to link at
     * bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "actionCopy", "image", "link"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")
    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyExclusiveWidget>? = null

    override fun toString() = "GeneratedJsonAdapter(LoyaltyExclusiveWidget)"

    override fun fromJson(reader: JsonReader): LoyaltyExclusiveWidget {
        var title: String? = null
        var description: String? = null
        var actionCopy: String? = null
        var image: Image? = null
        var link: Link? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    actionCopy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    link = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Every JSON property was read; only `type` takes its default value
        if (mask == -32) {
            return LoyaltyExclusiveWidget(title, description, actionCopy, image, link)
        }

        // Takes the six property types plus the Int mask and the marker; adding a property to the
        // class means updating this list and the newInstance arguments.
        val localConstructor = constructorRef ?: LoyaltyExclusiveWidget::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Image::class.java, Link::class.java,
                Widget.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // type is passed as null, but its bit 5 is never cleared, so its default replaces it.
        // Example: only title and link gives mask -18, so description, actionCopy, image and type
        // use defaults.
        return localConstructor.newInstance(title, description, actionCopy, image, link, null, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyExclusiveWidget?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("actionCopy"); nullableStringAdapter.toJson(writer, value_.actionCopy)
        writer.name("image"); nullableImageAdapter.toJson(writer, value_.image)
        writer.name("link"); nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
