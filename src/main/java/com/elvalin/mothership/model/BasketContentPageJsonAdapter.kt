/*
 * Reads and writes BasketContentPage as a JSON object through Moshi, handing each field to a
 * nullable adapter taken from the Moshi instance. fromJson records in a bitmask which keys
 * appeared, then builds the object with the plain constructor or a defaults constructor looked up
 * by reflection and cached.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketContentPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketContentPage>() {
    /**
     * selectName returns positions in this list, so 0 is content and 1 is bestsellersSlug below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
        "bestsellersSlug")

    private val nullableContentPageAdapter: JsonAdapter<ContentPage?> =
        moshi.adapter<ContentPage?>(ContentPage::class.java, emptySet(), "content")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "bestsellersSlug")

    /**
     * Volatile so one thread's cached lookup is seen by others; first concurrent calls may each
     * look it up.
     */
    @Volatile
    private var constructorRef: Constructor<BasketContentPage>? = null

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("BasketContentPage").append(')') }

    override fun fromJson(reader: JsonReader): BasketContentPage {
        var content: ContentPage? = null
        var bestsellersSlug: String? = null
        // Bits start set and each key read clears one (bit 0 content, bit 1 bestsellersSlug); both
        // present gives -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value, keeping the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableContentPageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bestsellersSlug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // All properties present: call the primary constructor; otherwise let the
        // synthetic defaults constructor fill in the missing ones from the mask.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return BasketContentPage(
                content = content,
                bestsellersSlug = bestsellersSlug,
            )
        } else {
            // With only content present the mask is -2, so bit 1 makes the constructor default
            // bestsellersSlug; null fills the marker slot.
            val localConstructor: Constructor<BasketContentPage> = constructorRef
                ?: BasketContentPage::class.java.getDeclaredConstructor(ContentPage::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            return localConstructor.newInstance(
                content,
                bestsellersSlug,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketContentPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both names are always written, with null values left to the field adapters.
        writer.name("content")
        nullableContentPageAdapter.toJson(writer, value_.content)
        writer.name("bestsellersSlug")
        nullableStringAdapter.toJson(writer, value_.bestsellersSlug)
        writer.endObject()
    }
}
