package app.attribution

/** The attribution integration under the package some callers import it from. */
typealias MmpIntegration = app.mmp.MmpIntegration
