/*
 * Converts between JSON objects and EducationHubMMALevel for Moshi. It reads seven named
 * properties and writes them back in a fixed order. The constructor gets one child adapter per
 * property type from the given Moshi instance. fromJson records in a bitmask which names it saw:
 * when all seven appear it calls the plain constructor, otherwise it calls a defaults constructor
 * found by reflection. That constructor is looked up only when first needed and is then kept in a
 * field shared by later calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EducationHubMMALevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EducationHubMMALevel>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; reordering the names would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "locked",
        "cardImage", "subjects", "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "locked")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "cardImage")

    private val nullableListOfEducationHubMMASubjectAdapter:
            JsonAdapter<List<EducationHubMMASubject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EducationHubMMASubject::class.java),
            emptySet(), "subjects")

    private val nullableStateAdapter: JsonAdapter<EducationHubMMALevel.State?> =
        moshi.adapter(EducationHubMMALevel.State::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<EducationHubMMALevel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EducationHubMMALevel)"

    override fun fromJson(reader: JsonReader): EducationHubMMALevel {
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var locked: Boolean? = null
        var cardImage: Image? = null
        var subjects: List<EducationHubMMASubject>? = null
        var state: EducationHubMMALevel.State? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name or -1; unknown names are skipped together
            // with their values, and a name that appears twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and is passed on as null rather than replaced by a
                    // default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cardImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    subjects = nullableListOfEducationHubMMASubjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    state = nullableStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the seven low bits of -1 leaves -128; if "state" never appears, bit 0x40 stays
        // set, mask0 is -64, and the code falls through to the defaults constructor.
        if(mask0 == -128)
            return EducationHubMMALevel(id, title, body, locked, cardImage, subjects, state)

        // Some properties were absent: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<EducationHubMMALevel> = constructorRef ?:
            EducationHubMMALevel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, Image::class.java,
                List::class.java, EducationHubMMALevel.State::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The remaining mask tells that constructor which arguments to replace with their declared
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(id, title, body, locked, cardImage, subjects, state,
            mask0, null)
    }

    /**
     * Writes every property name in the same order as options, passing each value through the
     * adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: EducationHubMMALevel?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)
        writer.name("cardImage")
        nullableImageAdapter.toJson(writer, value_.cardImage)
        writer.name("subjects")
        nullableListOfEducationHubMMASubjectAdapter.toJson(writer, value_.subjects)
        writer.name("state")
        nullableStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
