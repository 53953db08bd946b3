package search2

/** Outcome of loading one learn video (with its tutorial or shoppable products). */
sealed interface MediaItemResult

/** No such video. */
object MediaItemEmpty : MediaItemResult

/** The video is still loading. */
object MediaItemLoading : MediaItemResult

/** Nothing was asked (no network). */
object MediaItemIdle : MediaItemResult
