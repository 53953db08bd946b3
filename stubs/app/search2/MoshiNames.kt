// Stands in for Moshi's Moshi.adapter(Class) (served) under the obfuscated name (a) the search
// repository calls it by.
package app.search2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)
