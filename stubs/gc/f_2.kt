// Stands in for the library object the obfuscated gc.f_2 names, made with a kind number (a).
@file:Suppress("ClassName")

package gc

open class f_2(@JvmField val a: Int)
