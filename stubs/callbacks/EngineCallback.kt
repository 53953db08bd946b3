// Stands in for a lambda of Ktor's CIO client engine (ktor-client-cio, not served) under the
// obfuscated name callbacks.EngineCallback: an endpoint's onDone, which takes the endpoint (by its
// "host:port:protocol" id) off the engine's endpoints when its last connection is gone.
package callbacks

import io.ktor.client.engine.cio.d_2

class EngineCallback(
    @JvmField val engine: d_2,
    @JvmField val endpointId: String,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        engine.g.remove(endpointId)
    }
}
