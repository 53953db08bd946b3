/*
 * Converts SkinToneWidget to and from a JSON object, delegating each value to a nullable adapter
 * taken from Moshi. fromJson records in a bitmask which keys appeared. When all three did, it uses
 * the plain constructor; otherwise it uses Kotlin's reflective default-argument constructor,
 * cached after the first lookup. toJson writes all three keys but never type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SkinToneWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkinToneWidget>() {
    /**
     * Key order fixes the indexes selectName returns: 0 title, 1 shade, 2 model, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "shade", "model")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "shade")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "model")

    @Volatile
    private var constructorRef: Constructor<SkinToneWidget>? = null

    override fun fromJson(reader: JsonReader): SkinToneWidget {
        var title: String? = null
        var shade: Int? = null
        var model: Image? = null
        // Starts as -1 with all bits set; each key read clears its own bit, and any bit left set
        // makes the default constructor apply that parameter's default. Repeated keys keep the
        // last value.
        var mask = 0b11111111111111111111111111111111.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967294.toInt()
                }
                1 -> {
                    shade = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4294967293.toInt()
                }
                2 -> {
                    model = nullableImageAdapter.fromJson(reader)
                    mask = mask and 4294967291.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0-2 were cleared, so all keys were present; bit 3 for type is never
        // cleared, so type still takes its default. Example: JSON without shade leaves -6 and goes
        // to the reflective path.
        return if (mask == 4294967288.toInt()) {
            SkinToneWidget(
                title = title,
                shade = shade,
                model = model
            )
        } else {
            val localConstructor = constructorRef ?: SkinToneWidget::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Image::class.java,
                Widget.Type::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            localConstructor.newInstance(
                title,
                shade,
                model,
                null,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkinToneWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("shade")
        nullableIntAdapter.toJson(writer, value_.shade)
        writer.name("model")
        nullableImageAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SkinToneWidget").append(')')
    }
}
