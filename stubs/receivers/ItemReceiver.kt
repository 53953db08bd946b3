// Stand-in for a consumer of dispatched items (receivers.ItemReceiver): keeps what it receives.
package receivers

import app.transport.DispatchedItem

open class ItemReceiver {
    val received = ArrayList<DispatchedItem>()

    open fun receive(item: DispatchedItem) {
        received.add(item)
    }
}
