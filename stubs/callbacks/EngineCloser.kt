// Stands in for the merged completion-handler class of the obfuscated client code; kind 14 (the one
// the in-tree search.SearchClient registers) closes the HTTP engine the client created when the
// client's job completes.
package callbacks

import io.ktor.client.engine.HttpClientEngine

class EngineCloser(val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as HttpClientEngine).close()
    }
}
