// Stand-in for Media3's audio sink position tracking (app.audio: AudioTrackOutput, its callback, AudioRenderer's reset flag).
package app.audio

/** The callback the output tells; target is the renderer it belongs to. */
class AudioOutputCallback(@JvmField val target: Any?)

class AudioTrackOutput(@JvmField val callback: AudioOutputCallback) {
    @JvmField var pendingDurationUs = 0L
}

open class AudioRenderer {
    @JvmField var resetRequested = false
}
