package app.content.serialization

/**
 * Outcome of loading one content page: [ContentData], [EmptyResult], [ErrorResult],
 * [FallbackContentStrategy] (a page that could not be read) or [ImmediateContentStrategy] (no network).
 */
interface LoadResult : ContentResult
