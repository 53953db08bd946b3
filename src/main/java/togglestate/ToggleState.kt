package togglestate

/** A two-state switch's state. */
data class ToggleState(private val checked: Boolean) {
    fun isChecked(): Boolean = checked
}
