// Stands in for the obfuscated member names under which the generated adapters of this package call
// Moshi's JsonReader, JsonWriter and Moshi (served): extensions in the callers' own package, so the
// first-commit files keep their lines. Each hands on to the real member; Moshi still calls the
// adapters with its own readers and writers.
@file:Suppress("NOTHING_TO_INLINE")

package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** JsonReader.beginObject */
internal inline fun JsonReader.b() = beginObject()

/** JsonReader.endObject */
internal inline fun JsonReader.d() = endObject()

/** JsonReader.hasNext */
internal inline fun JsonReader.g(): Boolean = hasNext()

/** JsonReader.selectName */
internal inline fun JsonReader.s(options: JsonReader.Options): Int = selectName(options)

/** JsonReader.skipName */
internal inline fun JsonReader.u() = skipName()

/** JsonReader.skipValue */
internal inline fun JsonReader.v() = skipValue()

/** JsonWriter.beginObject */
internal inline fun JsonWriter.b(): JsonWriter = beginObject()

/** JsonWriter.endObject */
internal inline fun JsonWriter.f(): JsonWriter = endObject()

/** JsonWriter.name */
internal inline fun JsonWriter.h(name: String): JsonWriter = name(name)

/** Moshi.adapter(type, annotations, fieldName) */
internal inline fun <T> Moshi.c(type: Type, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> =
    adapter(type, annotations, fieldName)
