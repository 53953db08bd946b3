// Stand-in for Media3's LoudnessCodecController wrapper (audio.CodecSession): the platform
// controller (null before the session starts) and the codecs it tracks.
package audio

import android.media.MediaCodec

class CodecSession {
    @JvmField
    var controller: Any? = null

    @JvmField
    val codecs: HashSet<MediaCodec> = HashSet()

    fun removeCodec(codec: MediaCodec) {
        if (codecs.remove(codec)) {
            (controller as android.media.LoudnessCodecController?)?.removeMediaCodec(codec)
        }
    }
}
