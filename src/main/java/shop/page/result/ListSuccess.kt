package shop.page.result

/**
 * Holds an untyped list, and prints the same as ItemsSuccess with equal contents.
 */
data class ListSuccess(val list: ArrayList<*>) : ListResult() {
    override fun toString(): String = "Success(list=$list)"

    /** The listed items (the name the search result handler calls them by). */
    val items: ArrayList<*> get() = list
}
