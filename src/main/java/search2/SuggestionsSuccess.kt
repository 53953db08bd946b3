/*
 * Success case of SuggestionsResult, holding the suggestion strings that SearchRepository wraps in
 * Success.
 */
package search2

data class SuggestionsSuccess(val list: ArrayList<String>) : SuggestionsResult {
    override fun toString() = "Success(list=$list)"
}
