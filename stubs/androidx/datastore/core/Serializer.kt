// Stand-in for androidx.datastore:datastore-core's Serializer and CorruptionException.
package androidx.datastore.core

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    val defaultValue: T

    suspend fun readFrom(input: InputStream): T

    suspend fun writeTo(t: T, output: OutputStream)
}

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
