// Stand-in for Media3's decoder CryptoInfo (decoder.SecureInput): the platform crypto info it fills.
package decoder

import android.media.MediaCodec

class SecureInput {
    @JvmField
    val cryptoInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo()
}
