package app.api

/** The API module's settings, context and connectivity monitor (ApiRepository). */
typealias ApiModule = ApiRepository
