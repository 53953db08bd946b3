// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled SHA-256 digest.
package app.digest

import java.security.MessageDigest

class DigestHolder(@JvmField val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256"))
