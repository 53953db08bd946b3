// Stand-in for androidx.media3 WebvttDecoder (created with kind 2): a subtitle decoder the decoder factory creates; decoding
// itself is not reached under Robolectric.
package coordination

import subtitles.DependencyKey

class Coordinator(@JvmField val kind: Int) : DependencyKey
