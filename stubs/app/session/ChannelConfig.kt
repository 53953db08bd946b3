// Stand-in for Firebase transport's TimeWindow (app.session.ChannelConfig): the span, in epoch
// milliseconds, that a ClientMetrics report (app.session.MediaSummary) covers.
package app.session

class ChannelConfig(@JvmField val startMs: Long, @JvmField val endMs: Long)
