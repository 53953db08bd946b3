package app.dispatch

/** The URL helper under the package ApiRepository imports it from; the class is [app.common.UrlHelper]. */
typealias UrlHelper = app.common.UrlHelper
