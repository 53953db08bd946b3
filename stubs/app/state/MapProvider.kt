// Stands in for Compose's SaveableStateRegistry under the obfuscated name app.state.MapProvider: the
// registry of one saveable-state key, whose toMap() (performSave) gives the values to keep.
package app.state

interface MapProvider {
    fun toMap(): Map<String, List<Any?>>
}
