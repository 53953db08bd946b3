// Stand-in for a Play services library's registry of pending registrations, under the name
// app.process.DualSlotHolder uses: the lock it synchronizes on and the registrations it removes from.
package app.registry

import app.listeners.Registration

interface RegistryHolder {
    val lock: Any
    val registrations: MutableCollection<Registration>
}
