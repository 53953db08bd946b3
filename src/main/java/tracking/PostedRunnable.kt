package tracking

/**
 * A runnable R8 merged under one name, the kind choosing its body. Kind 9 is the cascading menu's
 * delayed hover step: the menu shown after the hovered one ([next], a CascadingMenuInfo) is closed
 * without closing the rest, then the hovered [item] opens its sub-menu through [menu] when it is
 * enabled and has one.
 */
class PostedRunnable(
    @JvmField val owner: Any?,
    @JvmField val next: Any?,
    @JvmField val item: Any?,
    @JvmField val menu: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val popup = (owner as app.media2.VideoTracker).target as n.f_2
                if (next != null) {
                    popup.shouldCloseImmediately = true
                    (next as n.e_2).b.close(false)
                    popup.shouldCloseImmediately = false
                }
                val menuItem = item as n.n_2
                if (menuItem.enabled && menuItem.hasSubMenu()) {
                    // FLAG_PERFORM_NO_CLOSE (4) keeps the open menus shown.
                    (menu as n.l_2).performItemAction(menuItem, 4)
                }
            }
            else -> throw IllegalStateException("no runnable for kind $kind")
        }
    }
}
