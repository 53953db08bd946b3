// Stands in for the SDK's global A/B-testing toggle (app.config.ToggleState.enabled), written before a new mode is built.
package app.config

object ToggleState {
    @JvmStatic
    var enabled: Boolean = false
}
