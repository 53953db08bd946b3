/*
 * Converts ImageBlockInlineWidget to and from a JSON object, handing each property to a nullable
 * adapter taken from the Moshi instance at construction. fromJson reads keys in any order into
 * locals and records in a bit mask which ones appeared. If all appeared it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor so that absent properties get
 * their declared defaults. toJson writes all seven keys back in a fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageBlockInlineWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageBlockInlineWidget>() {

    /**
     * The key order fixes the index that selectName returns, and both the branches in fromJson and
     * the mask bits depend on that index, so a new key needs a matching branch and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "imageLandscape", "target",
        "position", "featureKey", "cta", "ctaType")

    /**
     * The same Image adapter decodes both image and imageLandscape.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
        emptySet(), "image")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java,
        emptySet(), "target")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "position")

    /**
     * Shared by featureKey, cta and ctaType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "featureKey")

    /**
     * Defaults constructor, found by reflection the first time a partial object is read and reused
     * after that; two threads may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ImageBlockInlineWidget>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageBlockInlineWidget)"

    /**
     * A duplicate key overwrites the earlier value, and an explicit JSON null still counts as
     * present and clears its bit.
     */
    override fun fromJson(reader: JsonReader): ImageBlockInlineWidget {
        var image: Image? = null
        var imageLandscape: Image? = null
        var target: Link? = null
        var position: Int? = null
        var featureKey: String? = null
        var cta: String? = null
        var ctaType: String? = null
        // All bits set means every parameter is still missing; reading the key at index n in
        // options clears bit n.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so extra keys in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    imageLandscape = nullableImageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    target = nullableLinkAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    featureKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    cta = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    ctaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with bits 0 to 6 cleared, meaning all seven keys were read, so the
        // primary constructor can take them directly and type falls back to its default.
        if (mask == 0xFFFFFF80.toInt()) {
            return ImageBlockInlineWidget(
                image = image,
                imageLandscape = imageLandscape,
                target = target,
                position = position,
                featureKey = featureKey,
                cta = cta,
                ctaType = ctaType
            )
        } else {
            // The parameter list mirrors the Kotlin defaults constructor: the eight properties, an
            // int mask whose set bits select defaults, then a marker.
            val localConstructor: Constructor<ImageBlockInlineWidget> =
                this.constructorRef ?: ImageBlockInlineWidget::class.java.getDeclaredConstructor(
                    Image::class.java,
                    Image::class.java,
                    Link::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    InlineWidget.Type::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: if only image was present, mask is 0xFFFFFFFE, so bits 1 to 7 select
            // defaults. The other fields become null and type becomes IMAGE_BLOCK, and the null
            // passed for type is discarded.
            return localConstructor.newInstance(
                image,
                imageLandscape,
                target,
                position,
                featureKey,
                cta,
                ctaType,
                null,
                mask,
                null
            )
        }
    }

    /**
     * Null values are rejected here; a nullSafe wrapper is what handles them.
     */
    override fun toJson(writer: JsonWriter, value_: ImageBlockInlineWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written even when a value is null, and type is never written.
        writer.beginObject()
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("imageLandscape")
        nullableImageAdapter.toJson(writer, value_.imageLandscape)
        writer.name("target")
        nullableLinkAdapter.toJson(writer, value_.target)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("featureKey")
        nullableStringAdapter.toJson(writer, value_.featureKey)
        writer.name("cta")
        nullableStringAdapter.toJson(writer, value_.cta)
        writer.name("ctaType")
        nullableStringAdapter.toJson(writer, value_.ctaType)
        writer.endObject()
    }
}
