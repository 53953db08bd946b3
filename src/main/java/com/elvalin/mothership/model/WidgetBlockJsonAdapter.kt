/*
 * Converts WidgetBlock to and from a JSON object with optional "key" and "widgets" entries,
 * delegating to a String adapter and a List<Widget> adapter from the supplied Moshi. fromJson
 * tracks in a bitmask which entries appeared. With both present it calls the constructor directly;
 * otherwise it calls the reflected default-argument constructor, cached in constructorRef, and
 * passes the mask so absent properties get their defaults. toJson always writes both keys in the
 * same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringUtils2

class WidgetBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "widgets"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "key"
    )
    /**
     * Because the type is the parameterized List<Widget>, Moshi needs an element adapter for
     * Widget, so one must be available when this adapter is built.
     */
    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> =
        moshi.adapter<List<Widget>?>(
            Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(), "widgets"
        )

    @Volatile
    private var constructorRef: Constructor<WidgetBlock>? =
        null

    override fun toString(): String {
        return StringUtils2.buildString(33, "GeneratedJsonAdapter(WidgetBlock)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): WidgetBlock {
        reader.b()
        var key: String? = null
        var widget: List<Widget>? = null
        // Each property read clears its bit; -4 means both were present
        var mask0 = -1
        while (reader.g()) {
            when (reader.s(options)) {
                -1 -> {
                    reader.u()
                    reader.v()
                }

                // A repeated key replaces the earlier value and leaves the mask as it was.
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    widget = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.d()
        // A JSON object with only "key" leaves mask0 = -1 & ~1 = -2, so the else branch runs with
        // bit 1 still set and widgets takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            WidgetBlock(
                key = key,
                widgets = widget
            )
        } else {
            // List::class.java is the erased parameter type in the synthetic constructor's
            // signature. The Int carries the mask, and the marker type keeps this constructor
            // distinct from the primary one.
            val localConstructor: Constructor<WidgetBlock> =
                constructorRef ?: WidgetBlock::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                key,
                widget,
                mask0,
                null
            )
        }
    }

    /**
     * A null WidgetBlock is rejected outright, while a null key or widgets value is handed to its
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: WidgetBlock?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.h("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.h("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value.widgets)
        writer.f()
    }
}
