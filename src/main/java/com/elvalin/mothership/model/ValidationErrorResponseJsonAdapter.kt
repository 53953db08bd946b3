/*
 * Reads and writes ValidationErrorResponse as a JSON object with one optional errorText key.
 * fromJson tracks presence of the key in a bit mask and chooses between the plain constructor and
 * a reflective defaults constructor cached in constructorRef; toJson always passes errorText, null
 * included, to the string adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValidationErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidationErrorResponse>() {
    @Volatile
    private var constructorRef: Constructor<ValidationErrorResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("errorText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "errorText"
    )

    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ValidationErrorResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ValidationErrorResponse {
        var errorText: String? = null
        // All bits set at start; clearing bit 0 is the only change, so after the loop the mask is
        // either -1 or 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present, so the plain constructor
                    // receives null.
                    errorText = nullableStringAdapter.fromJson(reader)
                    // Bit 0 cleared: errorText was present in the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ValidationErrorResponse(
                errorText = errorText
            )
        } else {
            // Use the synthetic defaults constructor so absent properties take their default values.
            val localConstructor: Constructor<ValidationErrorResponse> = this.constructorRef
                ?: ValidationErrorResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: body {} leaves mask0 at -1, so bit 0 tells the constructor to apply the
            // default for errorText.
            return localConstructor.newInstance(
                errorText,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ValidationErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value_.errorText)
        writer.endObject()
    }
}
