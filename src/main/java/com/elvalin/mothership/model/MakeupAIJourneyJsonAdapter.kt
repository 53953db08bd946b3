/*
 * Converts MakeupAIJourney to and from a JSON object with the keys label and productGroups.
 * Reading walks the object key by key and matches each name against options. Each value goes to
 * the string adapter or the list adapter obtained from the Moshi instance. The object is built
 * only after the closing brace, so every field can be checked first. Unknown keys are skipped, and
 * explicit nulls or missing keys throw. Writing emits both keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MakeupAIJourneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MakeupAIJourney>() {
    /**
     * The order of names here fixes the indexes 0 and 1 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "productGroups")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Each list element goes through whatever adapter Moshi supplies for MakeupAIProductGroup.
     */
    private val listOfMakeupAIProductGroupAdapter: JsonAdapter<List<MakeupAIProductGroup>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MakeupAIProductGroup::class.java,
            ),
            emptySet(),
            "productGroups",
        )

    override fun toString(): String = "GeneratedJsonAdapter(MakeupAIJourney)"

    override fun fromJson(reader: JsonReader): MakeupAIJourney {
        reader.beginObject()

        var label: String? = null
        var productGroups: List<MakeupAIProductGroup>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key such as "extra" in
                    // {"label":"a","extra":1,"productGroups":[]} is dropped, name and value both,
                    // so the loop can carry on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                1 ->
                    productGroups =
                        listOfMakeupAIProductGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productGroups",
                            "productGroups",
                            reader,
                        )
            }
        }
        reader.endObject()
        return MakeupAIJourney(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            productGroups = productGroups
                ?: throw Util.missingProperty("productGroups", "productGroups", reader),
        )
    }

    @Suppress("Wrapping")
    override fun toJson(
        writer: JsonWriter,
        value_: MakeupAIJourney?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("productGroups")
        listOfMakeupAIProductGroupAdapter.toJson(writer, value_.productGroups)
        writer.endObject()
    }
}
