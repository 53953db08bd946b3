package account

/**
 * Which of the customer's beauty matches are done: skin analysis, complexion, fragrance and
 * colour profile.
 */
data class MatchFlags(
    val skinAnalysis: Boolean,
    val complexion: Boolean,
    val fragrance: Boolean,
    val colourProfile: Boolean,
)

/** The "your matches" screen's data: the match flags, null when the account has none. */
data class MatchDetails(val flags: MatchFlags?)
