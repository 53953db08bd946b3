// Stands in for Glide's Kotlin flow integration (com.bumptech.glide.integration.ktx) under the
// obfuscated package Z5: e_2 GlideFlowInstant (j Resource: b the resource, d its DataSource; h_2
// Placeholder: a the Status, b the placeholder drawable), l_2 Status, d_2 the request flow's producer.
@file:Suppress("ClassName")

package Z5

sealed class e_2

class j(@JvmField val b: Any?, @JvmField val d: a6.a_2) : e_2()

class h_2(@JvmField val a: l_2, @JvmField val b: android.graphics.drawable.Drawable?) : e_2()

enum class l_2 { RUNNING, SUCCEEDED, FAILED, CLEARED }

/**
 * The request flow's producer (what RequestBuilder.flowResolvable runs in its callbackFlow): the
 * request fetches nothing, so it sends the placeholder as RUNNING and closes.
 */
class d_2(
    @JvmField val size: Any?,
    @JvmField val requestBuilder: com.bumptech.glide.RequestBuilder<*>,
    @JvmField val requestManager: com.bumptech.glide.RequestManager,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.channels.ProducerScope<e_2>) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.channels.ProducerScope<e_2>) {
        standin.VendorCalls.record("glide", "flow", requestBuilder.model?.toString())
        scope.send(h_2(l_2.RUNNING, requestBuilder.placeholderDrawable))
        scope.close()
    }
}
