// Stand-in for androidx.media3.common.MediaItem under the name app.ui.PlaybackItem.
package app.ui

typealias PlaybackItem = androidx.media3.common.MediaItem
