// Stand-in for Ktor's OkHttp engine internals (io.ktor.client.engine.okhttp.OkHttpEngine; the real
// one's shared client and config are private) under the name the tree uses: the engine's config
// with its builder hook, and the shared OkHttp client every engine's client is derived from.
package okhttpengine

import okhttp3.OkHttpClient

class OkHttpEngineConfig {
    /** Runs on each client builder the engine makes. */
    var builderConfig: OkHttpClient.Builder.() -> Unit = {}
}

class OkHttpEngine(@JvmField val config: OkHttpEngineConfig) {
    companion object {
        @JvmStatic
        val sharedClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
