package app.media.serialization

/** A plain account call's outcome: Success, ErrorState (the API error) or Loading (no network). */
interface ApiResult
