/*
 * Converts DashHeaderWidget to and from a JSON object with the keys title, headingSize,
 * description and theme. One shared nullable String adapter handles the three text fields, and a
 * Theme adapter handles theme. fromJson tracks which keys were seen in a bit mask, then either
 * calls the constructor directly or goes through the cached Kotlin default-arguments constructor.
 * The type property is never read or written, so it always comes from its declared default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DashHeaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<DashHeaderWidget>() {
    /**
     * The position of each name here is the index selectName returns, which matches when branches
     * 0 to 3; an unknown key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "headingSize",
        "description",
        "theme"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(
        Theme::class.java,
        emptySet(), "theme"
    )

    @Volatile
    private var constructorRef: Constructor<DashHeaderWidget>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DashHeaderWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): DashHeaderWidget {
        var localConstructorRef = constructorRef
        var title: String? = null
        var headingSize: String? = null
        var description: String? = null
        var theme: Theme? = null
        // Bits 0 to 3 stand for title, headingSize, description and theme. Bit 4, for type, is
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    headingSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // All four keys present gives 0xfffffff0, so the regular constructor suffices and type is
        // left to its default.
        if (mask0 == 0xfffffff0.toInt()) {
            return DashHeaderWidget(
                title = title,
                headingSize = headingSize,
                description = description,
                theme = theme,
            )
        }
        // The reflective lookup runs only while the cached reference is null. The volatile write
        // makes the stored constructor visible to later calls on other threads.
        if (localConstructorRef == null) {
            @Suppress("UNCHECKED_CAST")
            localConstructorRef = DashHeaderWidget::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Theme::class.java, Widget.Type::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = localConstructorRef
        }
        // Example: if only "title" is present, the mask is 0xfffffffe. Bits 1 to 4 stay set, so
        // headingSize, description, theme and type take their defaults. The null for type is
        // ignored, and the trailing null fills the DefaultConstructorMarker slot.
        return localConstructorRef.newInstance(
            title,
            headingSize,
            description,
            theme,
            null,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DashHeaderWidget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the four keys in a fixed order and leaves out type, matching exactly what
        // fromJson reads.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("headingSize")
        nullableStringAdapter.toJson(writer, value.headingSize)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("theme")
        nullableThemeAdapter.toJson(writer, value.theme)

        writer.endObject()
    }
}
