// Stand-in for androidx.media3 SsaDecoder: a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package ssa

import subtitles.DependencyKey

class SsaTextParser(@JvmField val initializationData: List<ByteArray>) : DependencyKey
