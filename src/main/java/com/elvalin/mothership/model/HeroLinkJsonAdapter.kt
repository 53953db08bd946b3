/*
 * Converts HeroLink objects to and from JSON, requiring an image and treating href as optional
 * with a null default; unknown keys are skipped.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeroLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeroLink>() {
    @Volatile
    private var constructorRef: Constructor<HeroLink>? = null

    /**
     * In the branches of fromJson, index 0 is image and index 1 is href.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "href")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "href")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HeroLink")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HeroLink {
        var image: Image? = null
        var href: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // image clears no mask bit because it has no default, and an explicit JSON null
                // for it throws at once.
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                1 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Only the href bit 0x2 is ever cleared, so -3 means href appeared, even as null; an
        // absent image still throws missingProperty here.
        if (mask == -3) {
            return HeroLink(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                href = href
            )
        }
        // A missing href falls back to its default via the synthetic constructor
        val localConstructor = this.constructorRef ?: HeroLink::class.java.getDeclaredConstructor(
            Image::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // This path is reached when href was absent, leaving mask at -1, so href takes its default
        // of null; image is still checked first.
        return localConstructor.newInstance(
            image ?: throw Util.missingProperty("image", "image", reader), href, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: HeroLink?) {
        // Null is refused here; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        // image goes through the non-null adapter because the property cannot be null.
        imageAdapter.toJson(writer, value.image)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
