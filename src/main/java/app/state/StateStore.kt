package app.state

import app.state.entry.StateEntry
import app.state.entry.StateValue
import java.util.HashMap

/**
 * Both flag branches leave `states` as the same new, empty map, so the flag value does not change
 * what the store starts with.
 */
class StateStore(flags: Int) {
    var states: HashMap<String, StateEntry>

    init {
        when (flags) {
            1 -> states = HashMap<String, StateEntry>()
            else -> {
                states = HashMap<String, StateEntry>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Retrieves the state entry stored for the given identifier.
     *
     * @param stateIdentifier The identifier of the state.
     * @return The StateEntry object, or null if no StateEntry exists for the given stateIdentifier.
     */
    @JvmName("stateEntry")
    @Synchronized
    fun stateEntry(stateIdentifier: String): StateEntry? {
        // Runs under this object's monitor because of @Synchronized. An unknown identifier yields
        // null.
        return states.get(stateIdentifier)
    }

    /**
     * Retrieves the value of the state entry stored for the given identifier.
     * @param stateIdentifier The identifier of the state.
     * @return The StateValue object, or null if no StateEntry exists for the given stateIdentifier.
     */
    @JvmName("stateValue")
    fun stateValue(stateIdentifier: String): StateValue? {
        // Goes through the synchronized lookup, so reading the map here also holds the store's
        // lock.
        return stateEntry(stateIdentifier)?.value
    }
}
