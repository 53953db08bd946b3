package app.content.serialization

/** A content page the backend answered with no content. */
object EmptyResult : LoadResult
