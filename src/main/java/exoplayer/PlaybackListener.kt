package exoplayer

import Q2.s_2

/**
 * The analytics listener a player host registers with its player (Media3's AnalyticsListener,
 * Q2.s_2); the playback events go to [operation], which knows the screen it reports for.
 */
class PlaybackListener(@JvmField val operation: StoreOperation) : s_2
