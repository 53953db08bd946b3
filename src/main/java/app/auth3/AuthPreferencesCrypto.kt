/*
 * Converts AuthTokenData to and from the encrypted form held in AuthPreferences. encrypt
 * serializes with cacheStore and then encrypts with keyStoreCipher, and decrypt reverses both
 * steps. Both use one key alias, which must match to read back what was written.
 */
package app.auth3

import app.cache.CacheStore
import app.crypto.EncryptedData
import app.crypto.KeystoreCipher
import auth.AuthTokenData
import com.elvalin.mothership.AuthPreferences
import com.elvalin.mothership.model.AccessTokenResponse
import com.google.protobuf.kotlin.toByteString

object AuthPreferencesCrypto {
    private val keyStoreCipher: KeystoreCipher by lazy { KeystoreCipher() }
    private val cacheStore: CacheStore by lazy { CacheStore() }

    suspend fun decrypt(preferences: AuthPreferences): AuthTokenData {
        // This fallback is returned when data or iv is empty or decode yields null: an empty
        // AccessTokenResponse with expiry -1.
        var returnToken = AuthTokenData(AccessTokenResponse(), -1)

        if (preferences.data.size() == 0 || preferences.iv.size() == 0) {
            return returnToken
        }

        cacheStore.decode(
            AuthTokenData.serializer(),
            keyStoreCipher.decryptData(
                "auth_proto_key_alias",
                EncryptedData(
                    preferences.data.toList(),
                    preferences.iv.toList()
                )
            ),
        )?.let { decoded ->
            returnToken = decoded
        }

        return returnToken
    }

    suspend fun encrypt(authTokenData: AuthTokenData): AuthPreferences {
        val encrypted = keyStoreCipher.encrypt(
            "auth_proto_key_alias",
            cacheStore.encode(AuthTokenData.serializer(), authTokenData)
        )
        // Clears token and publicToken, so only the encrypted data, its iv and version 2 are set.
        return AuthPreferences.newBuilder()
            .clearToken()
            .clearPublicToken()
            .setData(encrypted.data.toByteArray().toByteString())
            .setIv(encrypted.initializationVector.toByteArray().toByteString())
            .setVersion(2)
            .build()
    }
}
