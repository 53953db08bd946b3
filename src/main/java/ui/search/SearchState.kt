package ui.search

/**
 * What a search screen shows below its search field: nothing searched yet, results, or the
 * no-result text.
 */
enum class SearchState { START, RESULTS, NOT_FOUND }
