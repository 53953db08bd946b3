package app.content.serialization

/**
 * Outcome of loading a content collection: [ContentState] with its entries, [FailureResult],
 * [DefaultContentStrategy] (no network), or a page outcome ([LoadResult]).
 */
interface ContentResult
