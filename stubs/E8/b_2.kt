// Stands in for kotlinx.serialization's SerializersModule (served) under the obfuscated name E8.b_2.
@file:Suppress("ClassName")

package E8

typealias b_2 = kotlinx.serialization.modules.SerializersModule
