package app.image

/**
 * Clears the cached result of [node] and collects the image loaded for its resolved size.
 */
    suspend fun loadImage(
        scope: ri.B_2,
        node: AsyncImageNode,
        requestBuilder: com.bumptech.glide.m_2<*>,
    ) {
        // Both caches are cleared before loading, so no result from an earlier request is reused;
        // the size is read once, here.
        node.cachedResult = null
        node.cachedPositionAndSize = null
        val size = node.resolvableGlideSize
        ui.e0_2.g(
            Z5.d_2(
                size,
                requestBuilder,
                requestBuilder.w,
                null,
            ),
        ).collect(
            T.I_2(
                node,
                scope,
                requestBuilder,
                3,
            ),
        )
    }

/** The compiled form of [loadImage] that the node's request launches (DeferredAction kind 2). */
class LoadImageContinuation(
    val node: AsyncImageNode,
    val requestBuilder: com.bumptech.glide.m_2<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadImage(scope, node, requestBuilder)
}
