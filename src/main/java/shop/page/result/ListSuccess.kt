package shop.page.result

/**
 * Holds an untyped list, and prints the same as ItemsSuccess with equal contents.
 */
data class ListSuccess(val list: ArrayList<*>) : ListResult() {
    override fun toString(): String = "Success(list=$list)"

    /** The listed items, of the type the list holds (the name the search result handler calls them by). */
    @Suppress("UNCHECKED_CAST")
    val items: List<Nothing> get() = list as List<Nothing>
}
