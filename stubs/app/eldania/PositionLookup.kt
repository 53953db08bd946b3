// Stand-in for Compose's position-derived state (a state holding a packed Offset and the resolver that
// turns a specified position into its result), as TaggedThunk kind 0 reads it.
package app.eldania

class PositionLookup(@JvmField val position: Holder, @JvmField val resolver: Resolver) {
    /** The state whose value is a geometry.PackedPosition. */
    class Holder(@JvmField var value: Any?)

    fun interface Resolver {
        fun resolve(packedValue: Long): Any?
    }
}
