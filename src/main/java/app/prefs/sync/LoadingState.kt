package app.prefs.sync

/** The marketing update had no answer (no network): still loading. */
class LoadingState : UiState<Nothing>() {
    override fun equals(other: Any?): Boolean = other is LoadingState
    override fun hashCode(): Int = LoadingState::class.hashCode()
    override fun toString(): String = "LoadingState"
}
