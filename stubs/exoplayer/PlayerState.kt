// Stand-ins for Media3 ExoPlayer internals under the tree's names: DecoderStats is DecoderCounters,
// PlayerHolder the player implementation whose playback info (player) holds the current metadata.
package exoplayer

import player.MediaDetails

class DecoderStats {
    @JvmField var decoderInitCount = 0
    @JvmField var renderedOutputBufferCount = 0
    @JvmField var droppedBufferCount = 0
}

class PlayerHolder {
    val player = PlaybackInfo()

    class PlaybackInfo {
        var mediaDetails: MediaDetails = MediaDetails.EMPTY
    }
}
