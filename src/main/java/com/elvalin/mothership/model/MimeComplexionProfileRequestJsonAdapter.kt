/*
 * Converts MimeComplexionProfileRequest to and from a JSON object that holds one optional
 * mimeRequestId string. fromJson records in mask whether the key appeared. If it did, the primary
 * constructor is called. If not, the cached default-argument constructor runs with bit 0 still
 * set, so mimeRequestId takes its declared default of null. toJson always writes the key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MimeComplexionProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MimeComplexionProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mimeRequestId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mimeRequestId")

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("MimeComplexionProfileRequest").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MimeComplexionProfileRequest {
        var mimeRequestId: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mimeRequestId = nullableStringAdapter.fromJson(reader)
                    // The mask is assigned outright instead of and-ed because it has only one bit.
                    // Example: {"mimeRequestId": null} still reaches the primary constructor,
                    // passing null.
                    mask = 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xFFFFFFFE.toInt()) {
            MimeComplexionProfileRequest(
                mimeRequestId = mimeRequestId,
            )
        } else {
            // Reached only when the key was absent, leaving mask at -1. The lookup runs once and
            // the result is kept in constructorRef.
            val localConstructor: Constructor<MimeComplexionProfileRequest> =
                this.constructorRef ?:
                    MimeComplexionProfileRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                /* p1 = */ mimeRequestId,
                /* p2 = */ mask,
                /* p3 = */ null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: MimeComplexionProfileRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null mimeRequestId is passed on to nullableStringAdapter rather than skipped here.
        writer.name("mimeRequestId")
        nullableStringAdapter.toJson(writer, value_.mimeRequestId)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<MimeComplexionProfileRequest>? = null
}
