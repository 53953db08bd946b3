// Stands in for Moshi (com.squareup.moshi, served) under the obfuscated names the code calls it by:
// typealiases where the real class serves as it is, small wrappers where the code calls a static
// member under an obfuscated name. Everything hands on to the served Moshi.
@file:Suppress("ClassName")

package uf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

typealias o_2 = com.squareup.moshi.Json
typealias s_2 = com.squareup.moshi.JsonClass
typealias r_2<T> = com.squareup.moshi.JsonAdapter<T>
typealias t_2 = com.squareup.moshi.JsonDataException
typealias x_2 = com.squareup.moshi.JsonReader
typealias D_2 = com.squareup.moshi.JsonWriter
typealias K_2 = com.squareup.moshi.Moshi

typealias v_2 = com.squareup.moshi.JsonReader.Options

/**
 * Moshi's merged adapter-factory class (one class, a kind number). The code adds kind 6 last to the
 * app's Moshi: the Kotlin reflection factory, which reads Kotlin classes without a generated adapter.
 */
class f_2(private val kind: Int) : JsonAdapter.Factory {
    private val factory: JsonAdapter.Factory = when (kind) {
        6 -> KotlinJsonAdapterFactory()
        else -> throw IllegalArgumentException("adapter factory kind $kind")
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        factory.create(type, annotations, moshi)
}
