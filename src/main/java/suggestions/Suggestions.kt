package suggestions

/** The query-suggestions outcomes under the names the search request adapters use. */
typealias SuggestionsSuccess = app.suggestions.QuerySuggestionsResult
typealias SuggestionsError = app.suggestions.QuerySuggestionsError
