// Stand-in for androidx.media3.common.PlaybackException under the name app.ui.PlaybackError.
package app.ui

typealias PlaybackError = androidx.media3.common.PlaybackException
