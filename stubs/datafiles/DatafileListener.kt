// Stand-in for androidx.media3 Mp4WebvttDecoder (created with kind 14): a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package datafiles

import subtitles.DependencyKey

class DatafileListener(@JvmField val kind: Int) : DependencyKey
