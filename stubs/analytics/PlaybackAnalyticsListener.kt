// Stand-in for Media3's AnalyticsListener (analytics.PlaybackAnalyticsListener) and its EventTime
// (PlaybackEventTime): only the callbacks the tree sends.
package analytics

import exoplayer.DecoderStats
import player.PlaybackFailure

interface PlaybackAnalyticsListener {
    fun onPlaybackFailure(failure: PlaybackFailure) {}
    fun onDecoderStats(stats: DecoderStats) {}
}

class PlaybackEventTime(val realtimeMs: Long, val currentPlaybackPositionMs: Long)
