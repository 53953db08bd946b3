// Stands in for kotlin-reflect's BuiltinSpecialProperties (not served as such) under the obfuscated name
// uh.g_2: c the fq names of the built-in properties a JVM getter stands for (Enum.name, Enum.ordinal,
// Collection.size, Map.size, CharSequence.length, Map.keys, Map.values, Map.entries), d their short names.
@file:Suppress("ClassName")

package uh

object g_2 {
    private val names = listOf(
        "kotlin.Enum.name", "kotlin.Enum.ordinal", "kotlin.collections.Collection.size",
        "kotlin.collections.Map.size", "kotlin.CharSequence.length", "kotlin.collections.Map.keys",
        "kotlin.collections.Map.values", "kotlin.collections.Map.entries",
    )

    @JvmField
    val c: Set<FqName> = names.map { FqName(it) }.toSet()

    @JvmField
    val d: Set<Jh.g_2> = names.map { it.substringAfterLast('.') }.distinct().map { Jh.g_2(it, false) }.toSet()
}
