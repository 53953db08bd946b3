// Stands in for Compose's SaveableStateHolderImpl under the obfuscated name app.state.RegistryHolder:
// the registries of the keys now in the composition and the states saved for keys that left it.
package app.state

import app.collection.ListenerRegistry

class RegistryHolder(savedStates: Map<Any?, Map<String, List<Any?>>> = emptyMap()) {
    @JvmField
    val registries = ListenerRegistry()

    @JvmField
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = LinkedHashMap(savedStates)
}
