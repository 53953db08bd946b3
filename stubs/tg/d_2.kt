// Stands in for Ktor's GMTDate (ktor-utils, served) under the obfuscated name tg.d_2 the copied
// ResponseObserver plugin (http.client.call) uses.
@file:Suppress("ClassName")

package tg

typealias d_2 = io.ktor.util.date.GMTDate
