package lists

/**
 * The content of a lazy list with a leading entry (CaptureDispatcher kind 4): its rows, null until
 * they are loaded; then one row per item follows the leading entry.
 */
class ListState(@JvmField var items: List<*>? = null)
