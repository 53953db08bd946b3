// Stands in for the SDK's mode factory (app.modes.ModeFactory): builds a FeatureController's mode from its source.
package app.modes

interface ModeFactory {
    fun create(source: Any?): Any? = Mode(this, source)

    /** A mode: the factory that made it and the source it was made from. */
    data class Mode(val factory: ModeFactory, val source: Any?)
}
