/*
 * Reads and writes FanreelWidget JSON with three string keys, which all share one nullable String
 * adapter. Reading records in a bit mask which keys appeared. It then calls the constructor
 * directly, or, when any key is missing, reflectively calls the defaults constructor so missing
 * properties keep their declared defaults. The type property is never read or written and ends up
 * FANREEL on both paths.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class FanreelWidgetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FanreelWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("container", "title", "filter")
    /**
     * One String adapter is shared by container, title and filter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "container")

    /**
     * Caches the reflective defaults constructor after its first lookup so repeated partial reads
     * reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<FanreelWidget>? = null

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("FanreelWidget").append(')')
        }

    public override fun fromJson(reader: JsonReader): FanreelWidget {
        reader.beginObject()
        var container: String? = null
        var title: String? = null
        var filter: String? = null
        // Bit 0x08 belongs to type, which has no JSON key, so it is never cleared and stays set in
        // both outcomes.
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key overwrites the earlier
            // local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    container = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    filter = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys gives 0xfffffff8, with bits 0 to 2 cleared and bit 3 still set for
        // type. With only "title", mask is 0xfffffffd, so the reflective path runs and container
        // and filter take their defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FanreelWidget(
                    container = container,
                    title = title,
                    filter = filter
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FanreelWidget> = this.constructorRef ?:
                    FanreelWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // type is passed as null, but its still-set bit in mask makes the constructor
            // substitute FANREEL.
            return localConstructor.newInstance(
                    container,
                    title,
                    filter,
                    null,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null widget is rejected outright; nullable values need the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: FanreelWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the three JSON keys are written; type is left out.
        writer.beginObject()
        writer.name("container")
        nullableStringAdapter.toJson(writer, value_.container)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("filter")
        nullableStringAdapter.toJson(writer, value_.filter)

        writer.endObject()
    }
}
