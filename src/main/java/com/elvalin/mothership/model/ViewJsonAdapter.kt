/*
 * Converts View to and from a JSON object with the keys href and label, both handled by one
 * nullable String adapter. fromJson marks each key it reads in a bit mask. It uses the plain
 * constructor only when both keys were present, otherwise the defaults constructor, which is found
 * by reflection and cached in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<View>() {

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
     * The capacity 26 is the exact length: 21 for the prefix, four for View and one for the
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString(26) {
        append("GeneratedJsonAdapter(").append("View").append(')')
    }

    override fun fromJson(reader: JsonReader): View {
        var href: kotlin.String? = null
        var label: kotlin.String? = null
        // All bits are set at the start; reading href clears 0x1 and reading label clears 0x2.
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
        // 0xFFFFFFFC means both bits were cleared. With only href present the mask stays
        // 0xFFFFFFFE, so label falls back to its null default through the mask.
        if (mask == 0xFFFFFFFC.toInt()) {
            return View(
                href = href,
                label = label,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults for the masked fields
            val localConstructor: Constructor<View> = this.constructorRef
                ?: View::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Null goes in the marker slot after the mask, as the defaults constructor requires.
            return localConstructor.newInstance(
                href,
                label,
                mask,
                null,
            ) as View
        }
    }

    @Volatile
    private var constructorRef: Constructor<View>? = null

    /**
     * A null View is rejected rather than written as JSON null. Both keys are always written, href
     * first and then label.
     */
    override fun toJson(writer: JsonWriter, `value`: View?) {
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
