// Stands in for Ktor's io.ktor.http content types (served) under the obfuscated package bg: f_2 is
// ContentType, g_2 ContentTypeMatcher with its contains under the obfuscated name a.
@file:Suppress("ClassName")

package bg

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

typealias f_2 = ContentType

interface g_2 : ContentTypeMatcher {
    fun a(contentType: ContentType): Boolean

    override fun contains(contentType: ContentType): Boolean = a(contentType)
}
