// Stand-in for Crashlytics' UserMetadata.KeysMap under the alias package metadata: a user's custom
// keys (or, when [internal], the internal keys) of one session.
package metadata

class KeysMap(@JvmField val owner: Any, @JvmField val internal: Boolean) {
    private val keys = LinkedHashMap<String, String>()

    @Synchronized
    fun setKey(key: String, value: String?): Boolean {
        if (value == null) return keys.remove(key) != null
        return keys.put(key, value) != value
    }

    @Synchronized
    fun getKeys(): Map<String, String> = LinkedHashMap(keys)
}
