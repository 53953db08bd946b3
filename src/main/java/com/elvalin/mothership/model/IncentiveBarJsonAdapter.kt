/*
 * Converts IncentiveBar to and from a JSON object with a single "items" key, handing the list and
 * its elements to an adapter obtained from the Moshi instance. fromJson notes in a bit mask
 * whether the key was seen. It then builds the object either directly or through the Kotlin
 * default-arguments constructor, which is looked up by reflection once and cached. toJson rejects
 * a null bar and names the key on every call.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ClassName", "RedundantVisibilityModifier")
public class IncentiveBarJsonAdapter(moshi: Moshi) : JsonAdapter<IncentiveBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfIncentiveItemAdapter: JsonAdapter<List<IncentiveItem>?> =
        moshi.adapter<List<IncentiveItem>?>(
            Types.newParameterizedType(List::class.java, IncentiveItem::class.java),
            emptySet(),
            "items",
        )

    @Volatile
    private var constructorRef: Constructor<IncentiveBar>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IncentiveBar)"

    override fun fromJson(reader: JsonReader): IncentiveBar {
        var items: List<IncentiveItem>? = null
        // A set bit marks a constructor parameter that still needs its default. Starting from -1
        // sets every bit, so an object without "items" keeps bit 0 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfIncentiveItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning "items" appeared, even as null, so the
        // plain constructor is enough. A repeated key clears the same bit again and its last value
        // wins.
        if (mask0 == 0xfffffffe.toInt()) {
            return IncentiveBar(
                items = items,
            )
        }
        // The synthetic constructor takes the fields, the mask and a marker; set mask bits make
        // Kotlin substitute the declared default. @Volatile lets other threads see a stored
        // lookup.
        val localConstructor: Constructor<IncentiveBar> = constructorRef ?:
            IncentiveBar::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            items,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncentiveBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // Whether a null list is emitted as null or dropped depends on the writer's serializeNulls
        // setting.
        nullableListOfIncentiveItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
