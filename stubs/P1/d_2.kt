// Stands in for androidx.core's FontRequest under the obfuscated name P1.d_2: the provider authority and
// package, the query, and the certificate sets the provider must be signed with.
@file:Suppress("ClassName")

package P1

class d_2(
    @JvmField val providerAuthority: String,
    @JvmField val providerPackage: String,
    @JvmField val query: String,
    @JvmField val certificates: List<List<ByteArray>>,
)
