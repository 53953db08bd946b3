/*
 * Converts ActivitySkincareInsights to and from JSON, reading and writing the results key through
 * Moshi's SkincareInsights adapter. fromJson clears one mask bit for each key it sees. It then
 * calls the constructor directly, or, when keys were missing, the reflected default-argument
 * constructor held in constructorRef. toJson needs a non-null value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivitySkincareInsightsJsonAdapter(moshi: Moshi) : JsonAdapter<ActivitySkincareInsights>() {

    private val options: JsonReader.Options = JsonReader.Options.of("completed", "failed", "results")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "completed")

    private val nullableSkincareInsightsAdapter: JsonAdapter<SkincareInsights?> = moshi.adapter(SkincareInsights::class.java,
            emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ActivitySkincareInsights)"

    @Volatile
    private var constructorRef: Constructor<ActivitySkincareInsights>? = null

    override fun fromJson(reader: JsonReader): ActivitySkincareInsights {
        var completed: Boolean? = null
        var failed: Boolean? = null
        var results: SkincareInsights? = null
        var mask = -1
        reader.beginObject()
        // Keys may arrive in any order; a key repeated later in the object overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName must come before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    failed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    results = nullableSkincareInsightsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 equals -1 with the low three bits cleared; for example {"results":{}} gives -5 and
        // goes to the reflected path.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return ActivitySkincareInsights(
                    completed = completed,
                    failed = failed,
                    results = results
            )
        } else {
            // Some properties are absent: the synthetic constructor fills in their defaults from the mask
            @Suppress("RedundantModalityModifier", "LocalVariableName", "RemoveExplicitTypeArguments", "HasPlatformType")
            return (constructorRef ?: ActivitySkincareInsights::class.java.getDeclaredConstructor(Boolean::
                    class.javaObjectType,Boolean::class.javaObjectType,SkincareInsights::
                    class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached only after getDeclaredConstructor succeeds; a failed
                // lookup throws and leaves the cache empty.
                constructorRef = it
            }).newInstance(completed, failed, results,mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivitySkincareInsights?) {
        // A null value throws before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("failed")
        nullableBooleanAdapter.toJson(writer, value_.failed)
        writer.name("results")
        nullableSkincareInsightsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
