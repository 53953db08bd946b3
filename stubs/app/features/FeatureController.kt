// Stands in for the SDK component the A/B-testing switch asks the app for (app.account.CheckChangeListener): its data source and the mode built from it.
package app.features

class FeatureController {
    /** What a new mode is built from. */
    var source: Any? = null

    /** The mode in force (built by a app.modes.ModeFactory). */
    var mode: Any? = null
}
