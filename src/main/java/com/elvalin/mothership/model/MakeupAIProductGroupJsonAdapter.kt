/*
 * Maps MakeupAIProductGroup to and from a JSON object with the keys title, id and criteria.
 * Parsing scans keys in any order. String fields go to one shared string adapter, and the criteria
 * array goes to a list adapter that hands each element to the MakeupAIProductCriteria adapter from
 * Moshi. The object is built only after endObject, so absent or null fields surface as errors
 * rather than defaults. Serialization writes the three keys in the same fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MakeupAIProductGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAIProductGroup>() {
    /**
     * The indexes 0, 1 and 2 in fromJson depend on this order, so reordering or inserting names
     * must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "criteria")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfMakeupAIProductCriteriaAdapter: JsonAdapter<List<MakeupAIProductCriteria>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MakeupAIProductCriteria::class.java,
            ),
            emptySet(),
            "criteria",
        )

    override fun toString(): String = "GeneratedJsonAdapter(MakeupAIProductGroup)"

    override fun fromJson(reader: JsonReader): MakeupAIProductGroup {
        reader.beginObject()

        var title: String? = null
        var id: String? = null
        // These locals start null so that a key never seen can be told apart from one that was
        // read.
        var criteria: List<MakeupAIProductCriteria>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                1 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    criteria =
                        listOfMakeupAIProductCriteriaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "criteria",
                            "criteria",
                            reader,
                        )
            }
        }
        reader.endObject()
        return MakeupAIProductGroup(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            criteria = criteria ?: throw Util.missingProperty("criteria", "criteria", reader),
        )
    }

    @Suppress("Wrapping")
    override fun toJson(
        writer: JsonWriter,
        value_: MakeupAIProductGroup?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("criteria")
        listOfMakeupAIProductCriteriaAdapter.toJson(writer, value_.criteria)
        writer.endObject()
    }
}
