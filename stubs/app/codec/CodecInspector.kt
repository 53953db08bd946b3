// Stand-in for media3's MediaCodecUtil.MediaCodecListCompat under the name the code uses: the codec
// list and which codec features are supported or required.
package app.codec

import android.media.MediaCodecInfo

interface CodecInspector {
    fun getCodecCount(): Int

    fun getCodecInfo(index: Int): MediaCodecInfo

    fun supportsCodec(codec: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean

    fun isSecurePlaybackSupported(feature: String, mimeType: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
