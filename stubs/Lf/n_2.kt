// Stands in for Ktor's engine utilities (ktor-client-core) under the obfuscated name Lf.n_2: a is
// mergeHeaders: the request's headers, then the body's, each name once with its values joined
// (Cookie by "; ", others by ","), Content-Length and Content-Type left to the caller.
@file:Suppress("ClassName")

package Lf

object n_2 {
    @JvmStatic
    fun a(requestHeaders: bg.HeadersValues, content: eg.f_2, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val put = block as (String, String) -> Any?
        val merged = LinkedHashMap<String, MutableList<String>>()
        for ((name, values) in requestHeaders.c) merged.getOrPut(name) { ArrayList() }.addAll(values)
        for ((name, values) in content.c().c) merged.getOrPut(name) { ArrayList() }.addAll(values)
        for ((name, values) in merged) {
            if (name.equals("Content-Length", true) || name.equals("Content-Type", true)) continue
            put(name, values.joinToString(if (name.equals("Cookie", true)) "; " else ","))
        }
    }

    /** Ktor's DATE_HEADERS: the names a merge sends once per value rather than joined. */
    @JvmField
    val a: Set<String> = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
