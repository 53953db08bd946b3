package com.elvalin.mothership.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Moshi adapter: a byte array to and from a JSON string, one char per byte. */
class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray): String = String(data, Charsets.ISO_8859_1)

    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(Charsets.ISO_8859_1)
}
