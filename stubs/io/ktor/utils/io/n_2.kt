// Stands in for Ktor's ByteReadChannel (served: ktor-io) under the obfuscated name
// io.ktor.utils.io.n_2: the served interface with b(cause) for cancel(cause) and f() for isClosedForRead.
@file:Suppress("ClassName")

package io.ktor.utils.io

interface n_2 : ByteReadChannel {
    /** cancel(cause) */
    fun b(cause: Throwable?) = cancel(cause)

    /** isClosedForRead */
    fun f(): Boolean = isClosedForRead
}
