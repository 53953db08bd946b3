// Stands in for the first-commit app/image/LoadImageContinuation.kt while it stays on left-out.txt (drop
// this when that file comes in): the node's load block; with no image engine it loads nothing.
package app.image

import com.bumptech.glide.RequestBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadImageContinuation(
    val node: AsyncImageNode,
    val requestBuilder: RequestBuilder<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
