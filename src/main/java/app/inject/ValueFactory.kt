package app.inject

/**
 * The key set of the component's view-model map (kind 0): the class names of the view models the
 * component builds, in the order of their provider ids (the map's values only mark presence).
 */
class ValueFactory(@JvmField val kind: Int, map: Map<*, *>) {
    val keys: List<String> = map.keys.map { it.toString() }

    /** The provider id of the view model named [className], or -1 when the component does not build it. */
    fun indexOf(className: String): Int = keys.indexOf(className)
}
