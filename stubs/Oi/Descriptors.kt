// Stands in for kotlinx.serialization's SerialDescriptor (served) under the obfuscated name Oi.g_2.
@file:Suppress("ClassName")

package Oi

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
