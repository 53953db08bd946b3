/*
 * Converts ConsentRequest to and from a JSON object with the single key "consentEntries", passing
 * the nested value to an adapter obtained from the supplied Moshi. Writing always emits the key.
 * Reading skips unknown keys and records in a bit mask whether the key was seen, so a missing key
 * gets the constructor's default instead of an explicit null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ConsentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentRequest>() {

    /**
     * In these options, "consentEntries" has index 0, which is what selectName returns for it;
     * names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentEntries")

    private val nullableConsentRequestConsentEntriesAdapter: JsonAdapter<ConsentRequestConsentEntries?> =
        moshi.adapter(
            ConsentRequestConsentEntries::class.java,
            emptySet(), "consentEntries"
        )

    override fun toJson(writer: JsonWriter, value_: ConsentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consentEntries")
        nullableConsentRequestConsentEntriesAdapter.toJson(
            writer, value_.consentEntries
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(ConsentRequest)") }

    /**
     * Volatile, so a constructor cached by one thread is visible to others; if threads race, each
     * one just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentRequest>? = null

    override fun fromJson(reader: JsonReader): ConsentRequest {
        reader.beginObject()

        var consentEntries: ConsentRequestConsentEntries? = null
        // Starts with every bit set. Bit 0 stands for consentEntries and stays set while the key
        // is missing, which asks for that parameter's default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    consentEntries = nullableConsentRequestConsentEntriesAdapter.fromJson(reader)

                    // If the key appears twice, the value is read again and the last one wins;
                    // clearing the already cleared bit changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // Example: {"consentEntries":…} ends with mask 0xfffffffe and takes the plain constructor,
        // while {} leaves -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            // All defaulted parameters were read, invoke the constructor directly.
            return ConsentRequest(consentEntries)
        }

        // Kotlin's default-argument constructor takes the values, the mask and a marker, and a set
        // bit tells it to use that parameter's default.
        val localConstructor: Constructor<ConsentRequest> =
            this.constructorRef
                ?: ConsentRequest::class.java.getDeclaredConstructor(
                    ConsentRequestConsentEntries::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
            /* consentEntries = */ consentEntries,
            /* mask0 = */
            mask0,
            /* DefaultConstructorMarker = */
            null
        )
    }
}
