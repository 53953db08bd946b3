package app.dispatch

/** The outcome of a prediction submit as ApiRepository names it: the plain call result [app.media.serialization.ApiResult]. */
typealias AHResponse = app.media.serialization.ApiResult
