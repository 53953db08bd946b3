// Stands in for androidx.collection.SimpleArrayMap under the name app.motion.MotionSpec uses: the
// androidx.collection stand-in itself.
package app.collection

class SimpleArrayMap<K, V>(capacity: Int = 0) : androidx.collection.SimpleArrayMap<K, V>(capacity)
