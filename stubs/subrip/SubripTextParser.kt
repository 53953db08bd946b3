// Stand-in for androidx.media3 SubripDecoder: a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package subrip

import subtitles.DependencyKey

class SubripTextParser : DependencyKey
