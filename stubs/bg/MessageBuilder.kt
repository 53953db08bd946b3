// Stands in for Ktor's io.ktor.http.HttpMessageBuilder (served) under the obfuscated name bg.t_2 (the
// builder of a request's headers, a() its headers). Members called by obfuscated names live beside
// their callers (stubs/app/util6/KtorCallNames.kt).
@file:Suppress("ClassName")

package bg

typealias t_2 = io.ktor.http.HttpMessageBuilder
