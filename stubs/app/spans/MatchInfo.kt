// Stand-in for EmojiCompat's TypefaceEmojiRasterizer (one emoji match; bit 4 of flags: do not add a
// span) under the name app.coordinator.TypedHolder reads.
package app.spans

interface MatchInfo {
    val flags: Int
}
