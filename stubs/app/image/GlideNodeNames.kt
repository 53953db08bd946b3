// Stands in for Glide Compose's image node (com.bumptech.glide.integration.compose GlideNode) and
// the GlideImage arguments under the names the copied files in app/image use: AsyncImageNode the
// modifier node (its shown DrawableState, cached result and position/size, the resolvable size, and
// the gate its draw invalidation runs through), ImageFallback the argument GlideImage takes after
// the failure placeholder (not read). No image loads or draws under the host.
package app.image

import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class AsyncImageNode : o0.o_2() {
    var drawableState: DrawableState? = null
    var cachedResult: Any? = null
    var cachedPositionAndSize: CachedPositionAndSize? = null
    var resolvableGlideSize: Any? = null

    @JvmField
    val gate = NodeGate()

    /** The request it shows, its load job and the node's coroutine scope. */
    var requestBuilder: RequestBuilder<*>? = null
    var job: Job? = null
    private val scope = MainScope()

    fun coroutineScope(): CoroutineScope = scope
}

/** The node's invalidation gate: execute runs the invalidation at once; stop has nothing to end. */
class NodeGate {
    suspend fun execute(block: () -> Any?) {
        block()
    }

    suspend fun stop() {
    }
}

/** GlideImage's argument after the failure placeholder; nothing reads it here. */
open class ImageFallback
