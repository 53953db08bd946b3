// Stands in for a library's keyed listener registry (a map from a key to its listener list) under
// the name app.imageloading.ImageRequestHandler uses.
package app.registry

class ListenerRegistry {
    private val lists = HashMap<String?, Any?>()

    fun get(key: String?): Any? = lists[key]

    fun set(key: String?, value: Any?) {
        lists[key] = value
    }
}
