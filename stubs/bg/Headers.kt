// Stands in for Ktor's Headers (n_2) and HttpStatusCode (w_2) (ktor-http, served) under the
// obfuscated names the copied ResponseObserver plugin (http.client.call) uses.
@file:Suppress("ClassName")

package bg

typealias n_2 = io.ktor.http.Headers

typealias w_2 = io.ktor.http.HttpStatusCode
