/*
 * Reads and writes SkincareConcern as a JSON object with four keys, reusing one String adapter for
 * both text fields. fromJson tracks seen keys in a bitmask. When all four appeared it picks the
 * plain constructor; otherwise it uses the synthetic default-argument constructor, found by
 * reflection and cached in constructorRef. toJson always emits all four names in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SkincareConcernJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkincareConcern>() {
    /**
     * selectName indexes follow this list: 0 name, 1 concernInformation, 2 nextStepsDetail, 3
     * nextStepProductLinks; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "concernInformation",
        "nextStepsDetail", "nextStepProductLinks")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableInformationMapWidgetAdapter: JsonAdapter<InformationMapWidget?> =
        moshi.adapter(InformationMapWidget::class.java, emptySet(), "concernInformation")

    /**
     * The parameterized type keeps ImageLink as the element type, which a raw List class would
     * lose to erasure.
     */
    private val nullableListOfImageLinkAdapter: JsonAdapter<List<ImageLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageLink::class.java),
            emptySet(), "nextStepProductLinks")

    @Volatile
    private var constructorRef: Constructor<SkincareConcern>? = null

    override fun fromJson(reader: JsonReader): SkincareConcern {
        var name: String? = null
        var concernInformation: InformationMapWidget? = null
        var nextStepsDetail: String? = null
        var nextStepProductLinks: List<ImageLink>? = null
        // Every bit starts set; reading a key clears the bit at its index, even when the value is
        // an explicit null, so a set bit marks a key absent from the JSON.
        var mask = 0b11111111111111111111111111111111.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967294.toInt()
                }
                1 -> {
                    concernInformation = nullableInformationMapWidgetAdapter.fromJson(reader)
                    mask = mask and 4294967293.toInt()
                }
                2 -> {
                    nextStepsDetail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967291.toInt()
                }
                3 -> {
                    nextStepProductLinks = nullableListOfImageLinkAdapter.fromJson(reader)
                    mask = mask and 4294967287.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared, so every key appeared. Example: only name
        // and nextStepsDetail present leaves bits 1 and 3 set, giving mask -6, so the reflective
        // path runs.
        return if (mask == 4294967280.toInt()) {
            SkincareConcern(
                name = name,
                concernInformation = concernInformation,
                nextStepsDetail = nextStepsDetail,
                nextStepProductLinks = nextStepProductLinks)
        } else {
            val localConstructor = constructorRef ?: SkincareConcern::class.java.getDeclaredConstructor(
                String::class.java,
                InformationMapWidget::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // Passes mask so the constructor fills defaults for set bits; the trailing null fills
            // the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                name,
                concernInformation,
                nextStepsDetail,
                nextStepProductLinks,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkincareConcern?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named here; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("concernInformation")
        nullableInformationMapWidgetAdapter.toJson(writer, value_.concernInformation)
        writer.name("nextStepsDetail")
        nullableStringAdapter.toJson(writer, value_.nextStepsDetail)
        writer.name("nextStepProductLinks")
        nullableListOfImageLinkAdapter.toJson(writer, value_.nextStepProductLinks)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SkincareConcern").append(')')
    }
}
