package app.prefs.sync

/** Nothing to show: the soft-login check found the user logged out. */
class Default : UiState<Nothing>() {
    override fun equals(other: Any?): Boolean = other is Default
    override fun hashCode(): Int = Default::class.hashCode()
    override fun toString(): String = "Default"
}
