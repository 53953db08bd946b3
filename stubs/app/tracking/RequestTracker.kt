// Stand-in for a Play services library's tracker of pending registrations under the name
// app.coordinator.TypedHolder uses: the lock and the pending registrations it removes from.
package app.tracking

import app.registry.Registration

interface RequestTracker {
    val lock: Any
    val pending: MutableCollection<Registration>
}
