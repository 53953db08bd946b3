package search2

/** Outcome of asking the learn index for search suggestions. */
sealed interface SuggestionsResult

/** The learn index had no suggestion for the query. */
object SuggestionsEmpty : SuggestionsResult
