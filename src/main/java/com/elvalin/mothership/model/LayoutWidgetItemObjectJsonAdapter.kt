/*
 * Moshi adapter that reads and writes LayoutWidgetItemObject as a JSON object with five optional
 * keys. While reading, it records which keys appeared in a bit mask. It then builds the object
 * either through the ordinary constructor or through Kotlin's defaults constructor, which fills
 * the missing fields. Strings, the image and the destination are each handled by their own
 * nullable adapter, obtained once from the Moshi instance.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LayoutWidgetItemObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LayoutWidgetItemObject>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson and each
     * field's bit in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "badge", "image", "destination")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableLayoutItemDestinationAdapter: JsonAdapter<LayoutItemDestination?> =
        moshi.adapter(
            LayoutItemDestination::class.java,
            emptySet(),
            "destination"
        )

    /**
     * The defaults constructor is looked up by reflection once and then reused; volatile makes the
     * stored reference visible across threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LayoutWidgetItemObject>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LayoutWidgetItemObject").append(')')
    }

    override fun fromJson(reader: JsonReader): LayoutWidgetItemObject {
        var title: String? = null
        var subtitle: String? = null
        var badge: String? = null
        var image: Image? = null
        var destination: LayoutItemDestination? = null
        // Every bit starts set, meaning "use default"; reading key i clears bit i.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    destination = nullableLayoutItemDestinationAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared, so all keys were read and the plain
        // constructor is enough. If only "title" appeared, mask is -2, and the defaults
        // constructor puts null into the four absent fields.
        return if (mask == -32) {
            LayoutWidgetItemObject(title, subtitle, badge, image, destination)
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: LayoutWidgetItemObject::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Image::class.java,
                LayoutItemDestination::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            constructorRef.newInstance(title, subtitle, badge, image, destination, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LayoutWidgetItemObject?) {
        // A null value is rejected here; nullSafe() wraps the adapter when nulls must be written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All five names are written, even for null fields; the writer's serializeNulls setting
        // decides whether null entries appear.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("destination")
        nullableLayoutItemDestinationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
