// Stand-in for androidx.collection.ArraySet under the name app.coordinator.TypedHolder builds: a set.
package app.collections

class IndexedSet<E>(capacity: Int) : LinkedHashSet<E>()
