/*
 * Converts BlogPaginationResponse to and from a JSON object with the keys "page", "size" and
 * "total", all handled by one nullable Int adapter. fromJson records which keys appeared in a bit
 * mask. It then either calls the plain constructor or, when a key is absent, a Kotlin defaults
 * constructor that it finds by reflection and caches in constructorRef. toJson writes the three
 * keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BlogPaginationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlogPaginationResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BlogPaginationResponse")
        append(')')
    }

    /**
     * selectName returns the position of the matched key in this list, so the branch numbers in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "size", "total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "page")

    @Volatile
    private var constructorRef: Constructor<BlogPaginationResponse>? = null

    public override fun fromJson(reader: JsonReader): BlogPaginationResponse {
        var page: Int? = null
        var size: Int? = null
        var total: Int? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when page, size and total are
        // read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys leaves 0xfffffff8. If only "page" arrives, the mask is 0xfffffffe
        // and the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return BlogPaginationResponse(
                page = page,
                propertySize = size,
                total = total,
            )
        } else {
            // Not every property was read; let the synthetic defaults constructor fill in the rest.
            val localConstructor: Constructor<BlogPaginationResponse> = this.constructorRef ?:
                BlogPaginationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The defaults constructor treats each set bit as "use the declared default". With
            // mask 0xfffffffe, size and total take BlogPaginationResponse's defaults rather than
            // the nulls passed here.
            return localConstructor.newInstance(
                page,
                size,
                total,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BlogPaginationResponse?): Unit {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, `value`.page)
        // The JSON key "size" maps to the propertySize property, the same pairing fromJson uses.
        writer.name("size")
        nullableIntAdapter.toJson(writer, `value`.propertySize)
        writer.name("total")
        nullableIntAdapter.toJson(writer, `value`.total)
        writer.endObject()
    }
}
