/*
 * Bundles many interface implementations into one class. Most members return fixed values or do
 * nothing. n maps an AccessTokenResponse through the companion's toAccessTokenData, and e turns a
 * map into JSON text with snake_case words. The constructor's kind is read only by c, which picks
 * between Cipher and Mac. The companion also moves the events database and its -wal and -shm files
 * to a new name in the same directory.
 */
package app.account2

import Kh.AccountRequest
import Sc.k_2
import android.content.Context
import android.os.SystemClock
import b2.DependencyKey
import b2.m_2
import b2.o_2
import com.elvalin.magic.account.domain.AccessTokenData.Cognito
import com.elvalin.magic.account.domain.AccessTokenData.Legacy
import com.elvalin.mothership.model.AccessTokenResponse
import java.io.File
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject
import T4.Stoppable
import Ua.Clock2
import W6.TokenData
import Ba.Mapper

class AppInterfaceAdapter(val kind: Int) : AccountRequest, Stoppable, Clock2, Mapper, k_2, Gg.b_2, Ke.a_2,
    kotlin.coroutines.g_2, Ne.g_2, h_2, X3.d_2, a6.h_2, F2.b_2, b2.c_2 {
    override fun get(): Map<*, *> = Collections.EMPTY_MAP
    override fun shutdown() {}
    override val isActive: Boolean get() = true
    /**
     * Uses elapsedRealtime, a monotonic millisecond clock since boot that keeps counting during
     * deep sleep and ignores wall-clock changes.
     */
    override fun i(): Long = SystemClock.elapsedRealtime()
    override fun d(i: Int, serializable: Serializable) {}
    /**
     * Any argument that is not an AccessTokenResponse fails the cast with ClassCastException.
     */
    override fun n(t: Any?): W6.TokenData = toAccessTokenData(t as AccessTokenResponse)
    override fun k() {}
    override fun r(m: m_2, i: Int, referenceQueue: ReferenceQueue<*>?): o_2 = DependencyKey(m, i, referenceQueue).a
    override fun f(bs: ByteArray, t: Any?, messageDigest: MessageDigest) {}
    override fun b(k: Cg.k_2): Any? = k.I
    override fun e(t: Any?): String {
        val camelCase = JSONObject(t as Map<*, *>?).toString()
        // Each uppercase letter followed by a letter or digit is lowercased and gets an underscore
        // before it. This runs over the whole JSON text, so keys and string values both change.
        // For example, {"accessToken":"AbC"} becomes {"access_token":"_abC"}, because the final C
        // is followed by a quote.
        return buildString {
            camelCase.forEachIndexed { i, lowerCase ->
                val uppercase = camelCase.getOrNull(i + 1)
                if ((lowerCase.isLetter() || lowerCase.isDigit()) && lowerCase.isUpperCase() && (uppercase?.isLetter() == true || uppercase?.isDigit() == true)) {
                    append('_')
                    append(lowerCase.lowercaseChar())
                } else {
                    append(lowerCase)
                }
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun c(s: String, provider: Provider?): Any = when(kind) {
            13 -> if (provider == null) Cipher.getInstance(s) else Cipher.getInstance(s, provider)
            else -> if (provider == null) Mac.getInstance(s) else Mac.getInstance(s, provider)
        }

    companion object {
        @JvmStatic
        fun renameSnowplowDatabase(context: Context, newName: String) {
            val databaseFile = context.getDatabasePath("snowplowEvents.sqlite")
            val walFile = context.getDatabasePath("snowplowEvents.sqlite-wal")
            val shmFile = context.getDatabasePath("snowplowEvents.sqlite-shm")

            val bulging = databaseFile.parentFile
            val newDatabaseFile = File(bulging, newName)
            val newWalFile = File(bulging, "$newName-wal")
            val newShmFile = File(bulging, "$newName-shm")
            // The && short-circuits. The -wal file moves only if the main file moved, and the -shm
            // file moves only if both did.
            if (databaseFile.renameTo(newDatabaseFile) && walFile.renameTo(newWalFile))
                shmFile.renameTo(newShmFile)
        }
        @JvmStatic
        fun toAccessTokenData(value : AccessTokenResponse) : TokenData {
            // isLegacy picks Legacy, which has no sessionToken. Otherwise the result also carries
            // sessionToken, and the other fields are passed in the same order.
            return when {
                value.isLegacy -> Legacy(
                    value.accessToken,
                    value.tokenType,
                    value.refreshToken,
                    value.scope,
                    value.role,
                    value.segment,
                    value.expiresIn,
                    value.reAuthenticationDate
                )
                else -> Cognito(
                    value.accessToken,
                    value.tokenType,
                    value.sessionToken,
                    value.refreshToken,
                    value.scope,
                    value.role,
                    value.segment,
                    value.expiresIn,
                    value.reAuthenticationDate
                )
            }
        }
    }
}
