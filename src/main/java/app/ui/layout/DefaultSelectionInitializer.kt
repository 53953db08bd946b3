package app.ui.layout

/**
 * Makes the value of DefaultSelection.defaultLazy on its first read: the default selection, the
 * first entry (index 0).
 */
object DefaultSelectionInitializer : () -> Int {
    override fun invoke(): Int = 0
}
