package app.learn.list

/**
 * A lazy list's per-index lambda over [items]; kind 8 is the content type: entries of one class share
 * a type, so the list reuses their slots.
 */
class IndexedItemLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
