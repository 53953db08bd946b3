package app.compose.util

import api.ApiError

/** What the learn use case's submission of links emits when it is refused as invalid (shown as the error "410"). */
object ValidationError

/** What the learn use case's submission of links emits when it fails with [error]. */
class SimpleError(val error: ApiError)
