package e7

/** The attribution integration under the obfuscated package BaseApplication imports it from. */
typealias MmpIntegration = app.mmp.MmpIntegration
