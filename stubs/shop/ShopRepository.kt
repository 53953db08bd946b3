// Stand-in for androidx.media3 DvbDecoder: a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package shop

import subtitles.DependencyKey

class ShopRepository(@JvmField val initializationData: List<ByteArray>) : DependencyKey
