// Stand-in for Compose's PopupLayout (ui.window): the anchor's layout coordinates and the measured size
// of the popup content.
package popup

class PopupLayout(@JvmField var anchor: Anchor?, @JvmField var popupContentSize: Any?) {
    @JvmField var positionProvider: PositionProvider? = null

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    /** Places the popup: nothing is laid out here. */
    fun updatePosition() {}

    interface Anchor {
        fun isAttached(): Boolean
    }

    companion object {
        @JvmStatic
        fun anchorOf(layout: PopupLayout): Anchor? = layout.anchor
    }
}
