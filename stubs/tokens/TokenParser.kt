// Stands in for Firebase's JWT claims parser (not served) under the name tokens.TokenParser.
package tokens

import android.util.Base64
import org.json.JSONObject

object TokenParser {
    /** The claims of a JWT (its middle, base64url part) as a map; empty when it cannot be read. */
    @JvmStatic
    fun parseClaims(token: String): Map<String, Any?> {
        val parts = token.split(".")
        if (parts.size < 2) return emptyMap()
        return try {
            val json = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8))
            json.keys().asSequence().associateWith { json.get(it) }
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
