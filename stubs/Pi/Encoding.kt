// Stands in for kotlinx.serialization's Decoder and Encoder (served) under the obfuscated names Pi.c_2
// and Pi.d_2.
@file:Suppress("ClassName")

package Pi

typealias c_2 = kotlinx.serialization.encoding.Decoder
typealias d_2 = kotlinx.serialization.encoding.Encoder
