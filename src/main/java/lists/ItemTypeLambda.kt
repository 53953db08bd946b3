package lists

/**
 * The content type of a lazy row's item at an index (a compiled lambda of kind [kind] over
 * [items]): the rows give their items no content type, so every item has none.
 */
class ItemTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
