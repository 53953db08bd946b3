// Stands in for androidx.datastore's Serializer under the obfuscated name the code uses (e2.g0_2):
// a() is defaultValue, c() readFrom (the store reads its file), b() writeTo. `asSerializer` hands
// it to the stand-in DataStoreFactory.
package e2

import Wi.E_2
import androidx.datastore.core.Serializer
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

interface g0_2<T> {
    fun a(): T

    fun c(stream: FileInputStream): T

    fun b(t: T, output: E_2)

    fun asSerializer(): Serializer<T> = object : Serializer<T> {
        override val defaultValue: T get() = a()

        override suspend fun readFrom(input: InputStream): T = c(input as FileInputStream)

        override suspend fun writeTo(t: T, output: OutputStream) = b(t, E_2(output))
    }
}
