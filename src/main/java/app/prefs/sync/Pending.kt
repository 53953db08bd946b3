package app.prefs.sync

/** A request still under way (the logout revoke had no answer yet). */
class Pending : UiState<Nothing>() {
    override fun equals(other: Any?): Boolean = other is Pending
    override fun hashCode(): Int = Pending::class.hashCode()
    override fun toString(): String = "Pending"
}
