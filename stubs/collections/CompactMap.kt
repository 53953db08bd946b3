// Stand-in for AndroidX's ArrayMap (androidx.collection, not on the class path here) under the name
// analytics.AppMeasurementImpl builds: a map sized for the given number of entries.
package collections

class CompactMap<K, V>(capacity: Int) : java.util.LinkedHashMap<K, V>(capacity)
