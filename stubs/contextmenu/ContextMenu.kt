// Stand-in for Compose's text context menu (foundation.contextmenu): its open state and the items a
// builder adds (label, enabled, action).
package contextmenu

class MenuState {
    @JvmField var open = false
    fun close() { open = false }
}

class MenuBuilder {
    class Entry(val label: () -> String, val enabled: Boolean, val action: () -> Unit)

    @JvmField val items = ArrayList<Entry>()

    companion object {
        @JvmStatic
        fun item(menu: MenuBuilder, label: () -> String, enabled: Boolean, action: () -> Unit) {
            menu.items.add(Entry(label, enabled, action))
        }
    }
}
