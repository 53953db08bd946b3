// Stands in for Ktor's DelegatedRequest (ktor-client-core internals) under the obfuscated name Jf.g_2:
// the origin call's request, answered as belonging to another call.
@file:Suppress("ClassName")

package Jf

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest

class g_2(private val delegatedCall: HttpClientCall, origin: HttpRequest) : HttpRequest by origin {
    override val call: HttpClientCall get() = delegatedCall
}
