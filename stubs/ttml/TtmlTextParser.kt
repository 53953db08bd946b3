// Stand-in for androidx.media3 TtmlDecoder: a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package ttml

import subtitles.DependencyKey

class TtmlTextParser : DependencyKey
