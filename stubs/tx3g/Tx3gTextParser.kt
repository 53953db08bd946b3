// Stand-in for androidx.media3 Tx3gDecoder: a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package tx3g

import subtitles.DependencyKey

class Tx3gTextParser(@JvmField val initializationData: List<ByteArray>) : DependencyKey
