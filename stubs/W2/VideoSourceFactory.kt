// Stands in for media3's ProgressiveMediaSource.Factory under the name W2.VideoSourceFactory: the
// source it builds carries the media item (nothing is read or extracted here).
package W2

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource

class VideoSourceFactory(val dataSourceFactory: Any?, val extractorsFactory: Any?) {
    fun createMediaSource(mediaItem: MediaItem): MediaSource = ProgressiveSource(mediaItem)

    class ProgressiveSource(private val item: MediaItem) : MediaSource {
        override fun getMediaItem(): MediaItem = item
    }
}
