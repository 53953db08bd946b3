package state

import flows.CombinedFlow
import flows.MutableDataFlow

/**
 * Per-loader state of the wishlist: [state] the latest auth state, [combined] the auth state joined
 * with the wishlist once built. [kind] is the slot count the loader was made with.
 */
class StateHolder(@JvmField val kind: Int) {
    @JvmField var state: Any? = MutableDataFlow(null)
    @JvmField var combined: CombinedFlow? = null
}
