package panels

/** A panel with one action, run by the shared click router (its action 21). */
fun interface ActionPanel {
    fun onPanelAction()
}
