package Aa

/** The query-suggestions outcomes under the names the product repository uses. */
typealias SuggestionsSuccess = app.suggestions.QuerySuggestionsResult
typealias SuggestionsError = app.suggestions.QuerySuggestionsError
