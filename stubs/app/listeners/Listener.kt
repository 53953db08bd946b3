// Stand-in for Ktor client logging's Logger interface (io.ktor.client.plugins.logging.Logger, not
// served) under the name the code uses (app.listeners.Listener): log(message).
package app.listeners

interface Listener {
    fun log(message: String)
}
