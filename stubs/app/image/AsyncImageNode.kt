// Stands in for Glide Compose's GlideNode (the image node engine, not rebuilt here) under the name
// app.image.AsyncImageNode: the request builder it shows, its load job and its coroutine scope.
package app.image

import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AsyncImageNode(private val scope: CoroutineScope) {
    var requestBuilder: RequestBuilder<*>? = null
    var job: Job? = null

    fun coroutineScope(): CoroutineScope = scope
}
