package screens

/** A screen with one primary action, run by the shared click router (its action 4). */
fun interface ActionScreen {
    fun onPrimaryAction()
}
