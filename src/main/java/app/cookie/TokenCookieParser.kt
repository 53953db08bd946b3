package app.cookie

import com.elvalin.magic.view.web.cookie.AccessTokenCookieHandler

/** The web view controller's name for the token cookie handler. */
typealias TokenCookieParser = AccessTokenCookieHandler
