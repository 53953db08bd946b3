/*
 * Converts SkintoneSliderWidget to and from a JSON object with title, images and skinTones,
 * handing each value to an adapter taken from Moshi once at construction. While reading, it
 * records in a bit mask which keys appeared. When all three appear it calls the constructor
 * directly. Otherwise it reflectively invokes the default-argument constructor, cached in
 * constructorRef, so absent fields take their declared defaults. The type property is never read
 * or written.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkintoneSliderWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkintoneSliderWidget>() {
    /**
     * The key order sets the indices selectName returns: 0 for title, 1 for images, 2 for
     * skinTones.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "images",
        "skinTones",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "title",
    )

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
            "images",
        )

    private val nullableListOfSkinToneWidgetAdapter:
        JsonAdapter<List<SkinToneWidget>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SkinToneWidget::class.java), emptySet(), "skinTones")

    /**
     * This is filled on the first partial object; two threads may both look it up, and volatile
     * makes the stored value visible to later reads.
     */
    @Volatile
    private var constructorRef: Constructor<SkintoneSliderWidget>? = null

    /**
     * A capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
                append("GeneratedJsonAdapter(").append("SkintoneSliderWidget")
                append(')')
            }

    override fun fromJson(reader: JsonReader): SkintoneSliderWidget {
        var



            title: String? = null
        var


            images: List<Image>? = null
        var


            skinTones: List<SkinToneWidget>? = null
        var


            // All bits set means every parameter takes its default; reading a key clears that
            // key's bit.
            mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    // title
                    {
                        title = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000001.inv()
                    }
                1 ->
                    // images
                    {
                        images = nullableListOfImageAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000002.inv()
                    }
                2 ->
                    // skinTones
                    {
                        skinTones = nullableListOfSkinToneWidgetAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000004.inv()
                    }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, meaning all three keys were seen; a repeated key
        // only overwrites the earlier value.
        if (mask0 == -8) {
            return SkintoneSliderWidget(
                title = title,
                images = images,
                skinTones = skinTones,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    SkintoneSliderWidget::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Widget.Type::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // Bit 3 stays set, so the null passed for type is replaced by its default; for
            // example, reading only title leaves mask -2, so images, skinTones and type are
            // defaulted.
            return localConstructor.newInstance(
                title,
                images,
                skinTones,
                null,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkintoneSliderWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" +
                    " write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("skinTones")
        nullableListOfSkinToneWidgetAdapter.toJson(writer, value_.skinTones)
        writer.endObject()
    }
}
