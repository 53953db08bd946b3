// Stands in for Glide's VideoDecoder.MediaInitializer under the obfuscated name j6.G_2: j initializes
// a MediaExtractor, q a MediaMetadataRetriever, from the source.
@file:Suppress("ClassName")

package j6

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface G_2 {
    fun j(extractor: MediaExtractor, source: Any?)

    fun q(retriever: MediaMetadataRetriever, source: Any?)
}
