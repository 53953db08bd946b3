// Stands in for the entry renderer of kotlin-reflect's annotation toString (name=value) under the name
// app.reflect.annotations.MapEntryRenderer.
package app.reflect.annotations

class MapEntryRenderer private constructor() : (Map.Entry<*, *>) -> CharSequence {
    override fun invoke(entry: Map.Entry<*, *>): CharSequence {
        val value = entry.value
        return entry.key.toString() + "=" + if (value is Array<*>) value.contentToString() else value.toString()
    }

    companion object {
        @JvmField val INSTANCE = MapEntryRenderer()
    }
}
