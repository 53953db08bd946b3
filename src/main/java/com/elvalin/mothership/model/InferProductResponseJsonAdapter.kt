/*
 * Converts InferProductResponse to and from a JSON object whose only recognized key is "results".
 * The list goes through the Moshi instance's adapter for List<Any>, so its elements are not mapped
 * to model classes. Unrecognized keys are skipped, and a bit mask notes whether "results"
 * appeared. The object is then built either directly or through a cached reflective
 * default-arguments constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ClassName", "RedundantVisibilityModifier")
public class InferProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InferProductResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "results",
        )

    @Volatile
    private var constructorRef: Constructor<InferProductResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InferProductResponse)"

    override fun fromJson(reader: JsonReader): InferProductResponse {
        var results: List<Any>? = null
        // Bit 0 stands for "results"; it stays set, and the default applies, when the key never
        // appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading {"results": []} clears bit 0, leaving 0xfffffffe, so the plain
        // constructor is used; reading {} leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return InferProductResponse(
                results = results,
            )
        }
        // The constructor is found once, then reused from the @Volatile field; the mask tells
        // Kotlin which parameters get their declared defaults.
        val localConstructor: Constructor<InferProductResponse> = constructorRef ?:
            InferProductResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            results,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InferProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // Whether a null list is emitted or dropped depends on the writer's serializeNulls
        // setting.
        nullableListOfAnyAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
