package app.content

/**
 * The result of loading one calendar card: [CardData], [CardError] or [CardEmpty].
 */
sealed class CardResult

/** A load that gave no card. */
object CardEmpty : CardResult() {
    override fun toString(): String = "Empty"
}
