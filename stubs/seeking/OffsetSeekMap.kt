// Stands in for the seek map Media3's StartOffsetExtractorOutput hands on (a ForwardingSeekMap whose seek
// points are moved by the start offset) under the name seeking.OffsetSeekMap: the output it belongs to,
// the seek map it wraps and the one it forwards to. SeekMap has no members here, so nothing is moved.
package seeking

class OffsetSeekMap(
    @JvmField val output: Any?,
    @JvmField val seekMap: settings.SeekMap,
    @JvmField val forwarded: settings.SeekMap,
) : settings.SeekMap
