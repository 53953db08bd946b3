package search2

import api.ApiError

/** Outcome of loading the learn tags (or a tutorial by its tag). */
sealed class TagResult

/** The learn index refused the request with [error]. */
data class TagListError(val error: ApiError) : TagResult()

/** The learn index has no tag. */
object TagListEmpty : TagResult()

/** Nothing was asked (no network). */
object TagIdle

/** The failure of a tutorial load, under the name the repository checks it by. */
typealias TagError = TagListError
