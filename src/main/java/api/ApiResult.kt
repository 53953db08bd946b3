package api

/** The backend call's result under the names FetchWishlistJob imports (see app.api2.ApiResponse). */
typealias ApiSuccess = app.api2.Data<*>

/** The server refused: [app.api2.Error.error] holds the status or custom code. */
typealias ApiFailure = app.api2.Error
