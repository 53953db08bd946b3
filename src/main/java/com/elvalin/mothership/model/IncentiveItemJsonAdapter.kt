/*
 * Reads and writes IncentiveItem as a JSON object with five string keys. All of them go through
 * one nullable-string adapter because they share a type and have no qualifier annotations.
 * fromJson matches names against a prebuilt options list, skips unknown keys, and records which
 * keys appeared in a bit mask. When all five appear it calls the constructor directly; otherwise
 * it passes the mask to the cached reflective default-arguments constructor. toJson writes the
 * five keys in declaration order and rejects a null item.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ClassName", "RedundantVisibilityModifier")
public class IncentiveItemJsonAdapter(moshi: Moshi) : JsonAdapter<IncentiveItem>() {
    /**
     * Position n in this list is the value selectName returns for that key and also bit n of the
     * mask, so the order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href", "label", "icon",
            "heading", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "href")

    @Volatile
    private var constructorRef: Constructor<IncentiveItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IncentiveItem)"

    override fun fromJson(reader: JsonReader): IncentiveItem {
        var href: String? = null
        var label: String? = null
        var icon: String? = null
        var heading: String? = null
        var description: String? = null
        // Bits 0 to 4 stand for href, label, icon, heading and description, and a cleared bit
        // means the key was read. Example: with only href and icon present, bits 0 and 2 are
        // cleared, giving 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which is reached only when all five
        // keys were seen. A repeated key clears the same bit again and its last value wins.
        if (mask0 == 0xffffffe0.toInt()) {
            return IncentiveItem(
                href = href,
                label = label,
                icon = icon,
                heading = heading,
                description = description,
            )
        }
        // For a mask such as 0xfffffffa, bits 1, 3 and 4 stay set, so label, heading and
        // description take their declared null defaults rather than the values passed below.
        val localConstructor: Constructor<IncentiveItem> = constructorRef ?:
            IncentiveItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            href,
            label,
            icon,
            heading,
            description,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncentiveItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named on each call; whether null fields appear as null depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
