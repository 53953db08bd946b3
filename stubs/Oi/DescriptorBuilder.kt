// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder (served) under the obfuscated name
// Oi.a_2; its element call (a) lives beside its callers (stubs/app/plugins/PluginNames.kt).
@file:Suppress("ClassName")

package Oi

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
