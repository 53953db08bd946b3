/*
 * Reads and writes PageItem as a JSON object with the string keys url and updatedAt, and one
 * nullable string adapter handles both values. fromJson clears one mask bit per key it reads and
 * ignores any other key. It calls the two-argument constructor when both keys were read, and the
 * cached defaults constructor when one was missing. toJson always writes url first, then
 * updatedAt.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageItemJsonAdapter(moshi: Moshi) : JsonAdapter<PageItem>() {
    @Volatile
    private var constructorRef: Constructor<PageItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("url", "updatedAt")

    /**
     * One adapter serves both properties, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    /**
     * Capacity 30 is the length of GeneratedJsonAdapter(PageItem).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PageItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PageItem {
        var url: String? = null
        var updatedAt: String? = null
        // Bit 0 tracks url and bit 1 tracks updatedAt. Reading both turns -1 into -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name and value, so extra fields do not fail
            // parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means every property was read, so the defaults constructor is not needed
        return if (mask0 == -4) {
            PageItem(url, updatedAt)
        } else {
            // The signature is the two strings, then the int mask, then the marker type, in that
            // order.
            val localConstructor: Constructor<PageItem> = this.constructorRef ?:
            PageItem::class.java.getDeclaredConstructor(
                     String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With only url present, the mask is -2, and updatedAt takes its default of null. The
            // result therefore matches an explicit JSON null.
            localConstructor.newInstance(
                url,
                updatedAt,
                mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageItem?) {
        if (value_ == null) {
            // A null PageItem cannot be written directly.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
