package app.content

/**
 * The result of loading a calendar feed's cards: [CardsData], [CardsError] or [CardsEmpty].
 */
sealed class CardsResult

/** A feed load that gave no cards. */
object CardsEmpty : CardsResult() {
    override fun toString(): String = "Empty"
}
