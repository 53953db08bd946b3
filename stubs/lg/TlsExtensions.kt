// Stands in for Ktor's io.ktor.network.tls.extensions (ktor-network-tls, not served) under the
// obfuscated package lg the copied ClientHello writer calls: n_2 is TLSExtensionType, c_2 HashAndSign
// (a hash, b signature), k_2 the supported signature algorithms, e_2 NamedCurve and f_2 the supported
// curves, g_2 PointFormat and h_2 the supported point formats, with the codes TLS gives them.
@file:Suppress("ClassName", "EnumEntryName")

package lg

/** TLSExtensionType with its 2-byte code. */
enum class n_2(val code: Short) {
    SERVER_NAME(0),
    MAX_FRAGMENT_LENGTH(1),
    CLIENT_CERTIFICATE_URL(2),
    TRUSTED_CA_KEYS(3),
    TRUNCATED_HMAC(4),
    STATUS_REQUEST(5),
    ELLIPTIC_CURVES(10),
    EC_POINT_FORMAT(11),
    SIGNATURE_ALGORITHMS(13),
}

/** HashAlgorithm with its 1-byte code. */
enum class a_2(val code: Byte) {
    NONE(0), MD5(1), SHA1(2), SHA224(3), SHA256(4), SHA384(5), SHA512(6), INTRINSIC(8),
}

/** SignatureAlgorithm with its 1-byte code. */
enum class b_2(val code: Byte) {
    ANON(0), RSA(1), DSA(2), ECDSA(3), ED25519(7), ED448(8),
}

/** HashAndSign: one entry of the signature_algorithms extension. */
class c_2(@JvmField val a: a_2, @JvmField val b: b_2)

/** The signature algorithms a client offers, strongest first. */
object k_2 {
    @JvmField
    val a: List<c_2> = listOf(
        c_2(a_2.SHA384, b_2.ECDSA),
        c_2(a_2.SHA256, b_2.ECDSA),
        c_2(a_2.SHA512, b_2.RSA),
        c_2(a_2.SHA384, b_2.RSA),
        c_2(a_2.SHA256, b_2.RSA),
        c_2(a_2.SHA1, b_2.RSA),
        c_2(a_2.SHA1, b_2.ECDSA),
    )
}

/** NamedCurve with its 2-byte code. */
enum class e_2(val code: Short) {
    secp256r1(23),
    secp384r1(24),
}

/** The named curves a client offers. */
object f_2 {
    @JvmField
    val a: List<e_2> = listOf(e_2.secp256r1, e_2.secp384r1)
}

/** PointFormat with its 1-byte code. */
enum class g_2(val code: Byte) {
    UNCOMPRESSED(0),
    ANSIX962_COMPRESSED_PRIME(1),
    ANSIX962_COMPRESSED_CHAR2(2),
}

/** The point formats a client offers. */
object h_2 {
    @JvmField
    val a: List<g_2> = listOf(g_2.UNCOMPRESSED, g_2.ANSIX962_COMPRESSED_PRIME, g_2.ANSIX962_COMPRESSED_CHAR2)
}
