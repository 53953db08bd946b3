/*
 * Reads and writes MagicVaultLockedWidget as a JSON object with the keys video, content and
 * staticExperience, each passed to its own nullable delegate adapter. fromJson clears one mask bit
 * for each key it finds. It then calls the constructor directly if all three keys appeared, or the
 * cached mask-taking constructor otherwise; either way, type comes from its default because no key
 * maps to it. toJson writes the three keys in the same order and leaves type out.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagicVaultLockedWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagicVaultLockedWidget>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches and the mask bits 0b001, 0b010 and 0b100.
     */
    private val options = JsonReader.Options.of(
        "video",
        "content",
        "staticExperience",
    )

    private val nullableVaultVideoAdapter = moshi.adapter<VaultVideo?>(
        VaultVideo::class.java,
        emptySet(),
        "video",
    )

    private val nullableLockedVaultContentAdapter =
        moshi.adapter<LockedVaultContent?>(
            LockedVaultContent::class.java,
            emptySet(),
            "content",
        )

    private val nullableVaultExperienceAdapter =
        moshi.adapter<VaultExperience?>(
            VaultExperience::class.java,
            emptySet(),
            "staticExperience",
        )

    @Volatile
    private var constructorRef: Constructor<MagicVaultLockedWidget>? = null

    override fun fromJson(reader: JsonReader): MagicVaultLockedWidget {
        // Bits 0 to 2 stand for the three JSON fields and bit 3 for type, which nothing clears.
        var localVarbooleanmask: Int = -1
        reader.beginObject()
        var video: VaultVideo? = null
        var content: LockedVaultContent? = null
        var staticExperience: VaultExperience? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // video
                    video = nullableVaultVideoAdapter.fromJson(reader)

                    localVarbooleanmask = localVarbooleanmask and 0b001.inv()
                }
                1 -> {
                    // content
                    content = nullableLockedVaultContentAdapter.fromJson(reader)

                    localVarbooleanmask = localVarbooleanmask and 0b010.inv()
                }
                2 -> {
                    // staticExperience
                    staticExperience = nullableVaultExperienceAdapter.fromJson(reader)

                    localVarbooleanmask = localVarbooleanmask and 0b100.inv()
                }
            }
        }

        reader.endObject()
        // 0b111.inv() means all three keys were seen. JSON holding only content ends with the mask
        // 0b010.inv(), so bits 0, 2 and 3 remain set, and video, staticExperience and type take
        // their defaults through the reflective call.
        return if (localVarbooleanmask == 0b111.inv()) {
             MagicVaultLockedWidget(
                video = video,
                content = content,
                staticExperience = staticExperience,
            )
         } else {
             // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<MagicVaultLockedWidget> = this.constructorRef
                ?: MagicVaultLockedWidget::class.java.getDeclaredConstructor(
                    VaultVideo::class.java,
                    LockedVaultContent::class.java,
                    VaultExperience::class.java,
                    Widget.Type::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order; the null passed for type is replaced
            // by its default because bit 3 is set, and the last null fills the marker slot.
            @Suppress("UNCHECKED_CAST")
             return localConstructor.newInstance(
                 video,
                 content,
                 staticExperience,
                 null,
                 localVarbooleanmask,
                 null,
             )
         }
    }

    override fun toJson(writer: JsonWriter, value_: MagicVaultLockedWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and a null property is still passed to its adapter
        // rather than skipped.
        writer.beginObject()

        writer.name("video")

        nullableVaultVideoAdapter.toJson(writer, value_.video)

        writer.name("content")

        nullableLockedVaultContentAdapter.toJson(writer, value_.content)

        writer.name("staticExperience")

        nullableVaultExperienceAdapter.toJson(writer, value_.staticExperience)

        writer.endObject()
    }

    override fun toString(): String {
        // 44 is 21 characters for the prefix, 22 for the name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")

            append("MagicVaultLockedWidget")

            append(')')
        }
    }
}
