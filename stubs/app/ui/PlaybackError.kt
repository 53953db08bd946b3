// Stands in for media3's PlaybackException under the tree's readable name app.ui.PlaybackError.
package app.ui

typealias PlaybackError = androidx.media3.common.PlaybackException
