// Stands in for the Kotlin standard library's EnumEntries (kotlin.enums.EnumEntries) under the
// obfuscated name the code uses (Og.a_2): the read-only list of an enum's constants. The real one
// is sealed, so the app's own EnumEntriesList could not implement it.
package Og

interface a_2<E> : List<E>
