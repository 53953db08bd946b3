/*
 * Reads and writes ViewsInner as a JSON object holding href and label, sharing one nullable String
 * adapter for both. fromJson clears one mask bit per key it sees and unknown keys are skipped. A
 * full mask leads to a direct constructor call, while a partial one leads to the reflective
 * defaults constructor kept in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewsInnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViewsInner>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "href",
        "label",
    )

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter<kotlin.String?>(
            kotlin.String::class.java,
            emptySet(),
            "href",
        )

    /**
     * 32 is the exact length: 21 for the prefix, ten for ViewsInner and one for the parenthesis.
     */
    override fun toString(): kotlin.String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ViewsInner").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewsInner {
        var href: kotlin.String? = null
        var label: kotlin.String? = null
        // Begins as -1 with all bits set; bit 0x1 tracks href and bit 0x2 tracks label.
        var mask: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xFFFFFFFC. If only label was read the mask is 0xFFFFFFFD,
        // and the href bit still set makes href take its null default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return ViewsInner(
                href = href,
                label = label,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults for the masked fields
            val localConstructor: Constructor<ViewsInner> = this.constructorRef
                ?: ViewsInner::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes null for the DefaultConstructorMarker slot; the mask tells the constructor
            // which of the two values to replace with defaults.
            return localConstructor.newInstance(
                href,
                label,
                mask,
                null,
            ) as ViewsInner
        }
    }

    /**
     * Holds the looked-up constructor so reflection runs once; it is volatile so a value stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ViewsInner>? = null

    /**
     * Throws on a null ViewsInner instead of emitting JSON null, and writes href before label on
     * every call.
     */
    override fun toJson(writer: JsonWriter, `value`: ViewsInner?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, `value`.href)
        writer.name("label")
        nullableStringAdapter.toJson(writer, `value`.label)
        writer.endObject()
    }
}
