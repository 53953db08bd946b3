// Stands in for Ktor's io.ktor.util.reflect.TypeInfo (served) under its obfuscated name.
@file:Suppress("ClassName")

package wg

typealias a_2 = io.ktor.util.reflect.TypeInfo
