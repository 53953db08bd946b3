/*
 * Converts FlagDetails to and from a JSON object with six optional keys. fromJson walks the object
 * once, routes each name through options to a typed adapter, and clears one bit in mask0 per key
 * it meets. When all six were seen it calls the ordinary constructor; otherwise it reflects on the
 * defaults constructor, caches it in constructorRef and passes the mask so that absent properties
 * take their defaults. toJson always writes the six keys in declaration order using the same
 * adapters.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlagDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlagDetails>() {
    /**
     * Index i here is both the when branch and mask bit i, so reordering names breaks the mapping
     * unless both are changed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flagKey", "variationKey",
        "ruleKey", "reasons", "variables", "enabled"
    )

    /**
     * Shared by flagKey, variationKey and ruleKey, which are all String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "flagKey")

    /**
     * Built from the parameterized type List<String>, so list elements are decoded as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "reasons"
        )

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "variables")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which can yield null, rather than the
     * primitive one.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<FlagDetails>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FlagDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): FlagDetails {
        reader.beginObject()
        var flagKey: String? = null
        var variationKey: String? = null
        var ruleKey: String? = null
        var reasons: List<String>? = null
        var variables: Any? = null
        var enabled: Boolean? = null
        // Bits 0 to 5 follow the property order; each cleared bit marks a key found in the input.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    flagKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    variationKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    ruleKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    reasons = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    variables = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys and their values are skipped without affecting the mask.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read; otherwise the synthetic constructor applies the defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // Six cleared bits give 0xFFFFFFC0; only input containing every key takes this path.
            return FlagDetails(
                flagKey = flagKey,
                variationKey = variationKey,
                ruleKey = ruleKey,
                reasons = reasons,
                variables = variables,
                enabled = enabled
            )
        } else {
            val localConstructor: Constructor<FlagDetails>? = constructorRef
            // The parameter types must match the property order exactly, with the Int mask and the
            // marker last, or the lookup throws NoSuchMethodException.
            val constructor = localConstructor ?: FlagDetails::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, List::class.java, Any::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: input with only flagKey and enabled clears bits 0 and 5, leaving
            // 0xFFFFFFDE, so the four middle properties take their defaults. The last argument
            // fills the marker slot.
            return constructor.newInstance(
                flagKey,
                variationKey, ruleKey, reasons, variables, enabled, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlagDetails?): Unit {
        // A null object is refused instead of written as JSON null; wrapping the adapter in
        // nullSafe() handles that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are always named, and null values go through the writer, whose
        // serializeNulls setting decides if they show.
        writer.beginObject()
        writer.name("flagKey")
        nullableStringAdapter.toJson(writer, value_.flagKey)

        writer.name("variationKey")
        nullableStringAdapter.toJson(writer, value_.variationKey)

        writer.name("ruleKey")
        nullableStringAdapter.toJson(writer, value_.ruleKey)

        writer.name("reasons")
        nullableListOfStringAdapter.toJson(writer, value_.reasons)

        writer.name("variables")
        nullableAnyAdapter.toJson(writer, value_.variables)

        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)

        writer.endObject()
    }
}
