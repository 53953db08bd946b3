// Stand-in for androidx.core.util.Pair under the name app.coordinator.TypedHolder compares with.
package app.pairs

open class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
