// Stand-in for androidx.media3:media3-exoplayer's MediaSource: what a source factory builds for a
// media item (the item is all the player stand-in needs from it).
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
