package app.click

/**
 * A click action behind the shared one-second gate: [lastClickTime] is the time (ms) of the last
 * click let through by any debouncer (FragmentActionAdapter id 22 runs the gate).
 */
class ClickDebouncer(@JvmField val action: () -> Unit) {
    companion object {
        @JvmStatic
        var lastClickTime: Long = 0L
    }
}
