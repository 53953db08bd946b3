package network

/**
 * The backend call's result as UserSessionLoader names it: the one family app.api2 writes
 * (ShopApi.toResult), under the names these callers import.
 */
typealias ApiResponse = app.api2.ApiResponse

/** The server refused: [app.api2.Error.error] holds the status or custom code. */
typealias ApiFailure = app.api2.Error
