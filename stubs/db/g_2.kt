// Stands in for the library type the obfuscated db.g_2 names (only passed on, to c6.k_2).
@file:Suppress("ClassName")

package db

open class g_2
