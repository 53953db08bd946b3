// Stands in for the item list a selection check reads (app.events.ReceiverFunctionAdapter kind 3),
// with only the members it calls: whether a position is hidden, and the item at a position, which
// says whether it can be selected.
package items

interface ItemSource {
    fun isHidden(position: Int): Boolean

    fun itemAt(position: Int): Item

    interface Item {
        fun isSelectable(): Boolean
    }
}
