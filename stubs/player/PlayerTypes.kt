// Stand-ins for Media3 value types under the tree's names: MediaDetails is MediaMetadata,
// PlaybackSettings PlaybackParameters, DeviceDetails DeviceInfo, PlaybackFailure PlaybackException.
package player

data class MediaDetails(val title: CharSequence? = null, val artist: CharSequence? = null) {
    companion object {
        @JvmField val EMPTY = MediaDetails()
    }
}

data class PlaybackSettings(val speed: Float = 1f, val pitch: Float = 1f)

data class DeviceDetails(val playbackType: Int = 0, val minVolume: Int = 0, val maxVolume: Int = 0)

typealias PlaybackFailure = androidx.media3.common.PlaybackException
