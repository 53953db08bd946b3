package app.suggestions

import api.ApiError
import com.elvalin.utils.search.QuerySuggestions

/** The outcome of a query-suggestions search. */
sealed class SuggestionsResult

/** The suggestions found, in the order the repository gives them. */
data class QuerySuggestionsResult(val suggestions: List<QuerySuggestions?>) : SuggestionsResult()

data class QuerySuggestionsError(val error: ApiError) : SuggestionsResult()
