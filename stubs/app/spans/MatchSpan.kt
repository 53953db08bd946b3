// Stand-in for EmojiCompat's TypefaceEmojiSpan (the span that draws one matched emoji) under the name
// app.coordinator.TypedHolder attaches: it keeps its match; there is no renderer.
package app.spans

class MatchSpan(val match: MatchInfo)
