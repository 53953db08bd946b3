// Stands in for androidx.sqlite's SupportSQLiteQuery under the obfuscated name f4.d_2: a (bindTo) binds
// the query's arguments to a program.
@file:Suppress("ClassName")

package f4

interface d_2 {
    fun a(program: g4.k_2)
}
