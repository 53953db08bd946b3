// Stands in for Ktor's ContentType.Application (io.ktor.http, served) under the obfuscated name bg.d_2:
// a is ContentType.Application.Json.
@file:Suppress("ClassName")

package bg

import io.ktor.http.ContentType

object d_2 {
    @JvmField
    val a: ContentType = ContentType.Application.Json
}
