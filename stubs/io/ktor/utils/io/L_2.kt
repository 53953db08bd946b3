// Stands in for Ktor's SourceByteReadChannel (served in ktor-io, but internal there) under the obfuscated name io.ktor.utils.io.L_2: the served ByteReadChannel(source).
@file:Suppress("ClassName", "FunctionName")

package io.ktor.utils.io

typealias L_2 = ByteReadChannel

/** SourceByteReadChannel(source): a channel that reads the source's bytes. */
fun L_2(source: kotlinx.io.Source): ByteReadChannel = ByteReadChannel(source)
