// Stands in for Ktor's TLS record cipher (ktor-network-tls, not served) under the obfuscated name
// kg.a_2: c is the JCE cipher whose IV the record writer sends.
@file:Suppress("ClassName")

package kg

import javax.crypto.Cipher

class a_2(@JvmField val c: Cipher)
