// Stand-in for kotlin-reflect's collections compact(): an ArrayList as the smallest list holding it.
package util

object ListUtils {
    @JvmStatic
    fun <T> compact(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
