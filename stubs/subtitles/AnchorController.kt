// Stand-in for androidx.media3 SubtitleDecoderFactory: which formats are text subtitles, the
// decoder for a format and its track type.
package subtitles

import formats.Format

interface AnchorController {
    fun isTextSubtitle(format: Format): Boolean
    fun createDecoder(format: Format): DependencyKey
    fun getTrackType(format: Format): Int
}
