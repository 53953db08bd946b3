/*
 * Converts ActivityListSkinAnalysisResponse to and from a JSON object keyed completed, failed and
 * results. fromJson reads the keys in any order and tracks which ones appeared in a bit mask. It
 * uses the plain constructor only when all three appeared; otherwise it calls a reflected
 * default-argument constructor cached in constructorRef.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityListSkinAnalysisResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityListSkinAnalysisResponse>() {

    /**
     * The order here fixes what selectName returns: 0 for completed, 1 for failed and 2 for
     * results, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "failed", "results")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "completed")

    private val nullableListOfSkinAnalysisAdapter: JsonAdapter<List<SkinAnalysis?>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        SkinAnalysis::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityListSkinAnalysisResponse)"

    @Volatile
    private var constructorRef: Constructor<ActivityListSkinAnalysisResponse>? = null

    override fun fromJson(reader: JsonReader): ActivityListSkinAnalysisResponse {
        var completed: Boolean? = null
        var failed: Boolean? = null
        var results: List<SkinAnalysis?>? = null
        // Every bit starts set, and each key read clears its own bit (1, 2 or 4); a bit left set
        // marks a property that takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is kept rather
                    // than defaulted.
                    mask = mask and 1.inv()
                }
                1 -> {
                    failed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    results = nullableListOfSkinAnalysisAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were present.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return ActivityListSkinAnalysisResponse(
                completed = completed,
                failed = failed,
                results = results
            )
        } else {
            // Some properties are absent: the synthetic constructor fills in their defaults from the mask
            @Suppress("RedundantModalityModifier", "LocalVariableName",
                "RemoveExplicitTypeArguments", "HasPlatformType")
            // For {"completed":true} the mask ends as -2, whose set bits 2 and 4 tell the
            // synthetic constructor to use the declared defaults for failed and results.
            return (constructorRef ?: ActivityListSkinAnalysisResponse::class.java.getDeclaredConstructor(Boolean::
                    class.javaObjectType, Boolean::class.javaObjectType, MutableList::
                    class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }).newInstance(completed, failed, results, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivityListSkinAnalysisResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three names are always written; whether a null value keeps its name depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("failed")
        nullableBooleanAdapter.toJson(writer, value_.failed)
        writer.name("results")
        nullableListOfSkinAnalysisAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
