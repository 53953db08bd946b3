package app.beauty

/**
 * Result of the makeup-match (VallaTix) results call: [Success] with the categories, [Failure]
 * with the request error, [LoadingResponse] when the network could not be reached, or
 * [EmptyResponse].
 */
sealed interface VallaTixResponse

/** The call never reached the server (no network); the screen goes back to its empty state. */
data object LoadingResponse : VallaTixResponse

/** Nothing came back; the screen keeps its state. */
data object EmptyResponse : VallaTixResponse
