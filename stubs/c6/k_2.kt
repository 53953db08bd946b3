// Stands in for the library object the obfuscated c6.k_2 names: made from a db.g_2 (a) and a view-model
// provider (b, Me.g_2), which it keeps.
@file:Suppress("ClassName")

package c6

class k_2(@JvmField val a: db.g_2, @JvmField val b: Me.g_2)
