/*
 * Reads and writes MultilineMenuWidget as a JSON object with optional row1 and row2, both handled
 * by one shared nullable Row adapter. fromJson clears a mask bit for each row key it sees. With
 * both rows present it calls the constructor directly; otherwise it uses a cached reflective
 * defaults constructor so that missing rows get their defaults. type never appears in the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class MultilineMenuWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultilineMenuWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("row1", "row2")

    private val nullableRowAdapter: JsonAdapter<Row?> = moshi.adapter<Row?>(Row::class.java,
            emptySet(), "row1")

    /**
     * Cached after the first use, so getDeclaredConstructor runs once per adapter instance.
     */
    @Volatile
    private var constructorRef: Constructor<MultilineMenuWidget>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MultilineMenuWidget").append(')') }

    override fun fromJson(reader: JsonReader): MultilineMenuWidget {
        var row1: Row? = null
        var row2: Row? = null
        // Bit 0 tracks row1 and bit 1 tracks row2, and 0xfffffffc means both were read. For
        // example, {"row2":null} gives 0xfffffffd, so the reflective path runs: row1 takes its
        // default while row2 stays the explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    row1 = nullableRowAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    row2 = nullableRowAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MultilineMenuWidget(
                row1 = row1,
                row2 = row2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MultilineMenuWidget> =
                this.constructorRef ?:
                    MultilineMenuWidget::class.java.getDeclaredConstructor(Row::class.java,
                    Row::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The null in third position fills type; this method never clears bit 2, so type takes
            // its default, and the last null fills the marker slot.
            return localConstructor.newInstance(
                row1,
                row2,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MultilineMenuWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row1")
        nullableRowAdapter.toJson(writer, value_.row1)
        writer.name("row2")
        nullableRowAdapter.toJson(writer, value_.row2)
        writer.endObject()
    }
}
