package app.content

/**
 * The result of loading the upcoming masterclass: [MasterclassData], [RequestError],
 * [MasterclassUnavailable] (none to show) or [MasterclassNetworkError].
 */
sealed class MasterclassResult

/** No masterclass to show: none upcoming, or one without a title. */
object MasterclassUnavailable : MasterclassResult() {
    override fun toString(): String = "Unavailable"
}

/** The backend could not be reached. */
object MasterclassNetworkError : MasterclassResult() {
    override fun toString(): String = "NetworkError"
}
