// Stand-in for EmojiCompat's EmojiProcessor.EmojiProcessCallback under the name
// app.coordinator.TypedHolder implements: getSupertype is handleEmoji, getDependencies getResult.
package app.spans

interface DependencyKey {
    fun getDependencies(): Any?

    fun getSupertype(sequence: CharSequence, start: Int, end: Int, match: MatchInfo): Boolean
}
