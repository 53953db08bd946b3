// Stands in for androidx.media3's ParserException under the obfuscated name I2.G_2 (a is
// createForMalformedContainer(cause, message)).
@file:Suppress("ClassName")

package I2

class G_2(message: String?, cause: Throwable?) : java.io.IOException(message, cause) {
    companion object {
        @JvmStatic
        fun a(cause: Throwable?, message: String?): G_2 = G_2(message, cause)
    }
}
