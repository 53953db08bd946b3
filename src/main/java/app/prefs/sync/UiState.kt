package app.prefs.sync

/**
 * State of a screen's data: [Loading], [Loaded]/[Success], [Empty], [NoNetwork] or [Error].
 * T is the type of the data a loaded state carries; the cases without data are UiState<Nothing>.
 */
sealed class UiState<out T> {
    /** Whether this is the [Loading] state (a screen shows its progress then). */
    val isLoading: Boolean get() = this is Loading || this is LoadingState
}

/** The same state under the name some callers give it. */
typealias LoadResult<T> = UiState<T>

/** The offline state under the name the learn search repository gives it. */
typealias NoConnection = NoNetwork

/** Any case of the state, as the inbox view model holds it. */
typealias ResultState = UiState<*>

/** The offline state under the name the inbox screen gives it. */
typealias Failure = NoNetwork

/** A loading state with no data yet, as [Loading] (null). */
fun LoadingResult(): UiState<Nothing> = Loading(null)

/** The offline state under the name the consent and search handlers give it. */
typealias ConnectionError = NoNetwork

/** A loading state of any data type, as the handlers that only test for loading name it. */
typealias AnyLoading = Loading<*>
