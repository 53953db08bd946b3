/*
 * Maps SkincareInsights to and from a JSON object whose single key, focusArea, is handled by a
 * nullable FocusArea adapter from Moshi. fromJson uses the plain constructor when the key was read
 * and the cached reflective default-argument constructor otherwise.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SkincareInsightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkincareInsights>() {
    private val options: JsonReader.Options = JsonReader.Options.of("focusArea")

    private val nullableFocusAreaAdapter: JsonAdapter<FocusArea?> =
        moshi.adapter(FocusArea::class.java, emptySet(), "focusArea")

    @Volatile
    private var constructorRef: Constructor<SkincareInsights>? = null

    override fun fromJson(reader: JsonReader): SkincareInsights {
        var focusArea: FocusArea? = null
        // -1 has every bit set; reading focusArea clears bit 0, giving -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    focusArea = nullableFocusAreaAdapter.fromJson(reader)
                    mask = mask and 4294967294.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 4294967294 is -2 as an Int, so an object containing focusArea, even as null, takes the
        // direct path. {} keeps -1 and goes reflective, where bit 0 makes focusArea default to
        // null.
        return if (mask == 4294967294.toInt()) {
            SkincareInsights(
                focusArea = focusArea)
        } else {
            val localConstructor = constructorRef ?: SkincareInsights::class.java.getDeclaredConstructor(
                FocusArea::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The final null fills the DefaultConstructorMarker slot required by the synthetic
            // constructor's signature.
            localConstructor.newInstance(
                focusArea,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkincareInsights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("focusArea")
        nullableFocusAreaAdapter.toJson(writer, value_.focusArea)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the produced string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SkincareInsights").append(')')
    }
}
