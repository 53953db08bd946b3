package app.contentcards2

/**
 * Reads the entry at the given index of [itemType] and yields no value.
 */
class IndexGetter(
    val id: Int,
    val itemType: List<*>
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val i = (p1 as Number).toInt()
        // An out-of-range index throws. The null result gives every item the same content type.
        this.itemType.get(i)
        return null
    }
}
