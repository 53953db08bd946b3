// Stands in for Google's datatransport API under the obfuscated package Ia: f_2 TransportFactory, c_2
// Encoding (its name), a_2 Event (payload, priority, product data), d_2 Priority.
@file:Suppress("ClassName")

package Ia

interface f_2

data class c_2(@JvmField val a: String)

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }

data class a_2(@JvmField val a: Any?, @JvmField val b: d_2, @JvmField val c: Any?)
