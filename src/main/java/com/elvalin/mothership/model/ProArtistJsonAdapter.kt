/*
 * Converts ProArtist objects to and from JSON objects keyed artistName, description,
 * virtualServiceDetails and image, delegating each value to an adapter taken from the Moshi
 * instance. Reading fills one local per property and clears one bit of a mask for each key seen.
 * If every key appeared, the object comes from the primary constructor; otherwise it comes from
 * the Kotlin default-argument constructor, found by reflection once and cached in constructorRef.
 * Writing emits the four names in the same fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProArtistJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProArtist>() {

    /**
     * Order matters: selectName returns a key's position here, so the branches 0 to 3 and the mask
     * bits 1, 2, 4 and 8 must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "artistName",
        "description",
        "virtualServiceDetails",
        "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "artistName")

    private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> =
        moshi.adapter<VirtualServiceDetails?>(VirtualServiceDetails::class.java, emptySet(),
            "virtualServiceDetails")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
        emptySet(), "image")


    /**
     * Caches the reflective constructor after its first lookup; Volatile makes a stored value
     * visible to other threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProArtist>? = null

    /**
     * 31 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ProArtist").append(')')
    }

    override fun fromJson(reader: JsonReader): ProArtist {
        var artistName: String? = null
        var description: String? = null
        var virtualServiceDetails: VirtualServiceDetails? = null
        var image: Image? = null

        // All bits start set; a key's bit is cleared when the key is read, even if its value is
        // JSON null, so an explicit null overrides the declared default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped with its value; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    artistName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    virtualServiceDetails = nullableVirtualServiceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present.
        if (mask0 == 0xfffffff0.toInt()) {
            return ProArtist(
                artistName = artistName,
                description = description,
                virtualServiceDetails = virtualServiceDetails,
                image = image)
        } else {
            // Example: only artistName and image present leaves bits 1 and 2 set (mask0
            // 0xfffffff6), so description and virtualServiceDetails take their declared defaults.
            val localConstructor: Constructor<ProArtist>? = constructorRef
            val constructor = localConstructor ?: ProArtist::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                VirtualServiceDetails::class.java,
                Image::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The trailing null fills the marker parameter; values at positions whose bit is set
            // are replaced by defaults.
            return constructor.newInstance(
                artistName,
                description,
                virtualServiceDetails,
                image, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProArtist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistName")
        nullableStringAdapter.toJson(writer, value_.artistName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("virtualServiceDetails")
        nullableVirtualServiceDetailsAdapter.toJson(writer, value_.virtualServiceDetails)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
