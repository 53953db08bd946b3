// Stands in for the R8-merged interceptor lambda of Ktor's ResponseObserver hook (kind 6) under the
// obfuscated name Pf.a0_2: run in the receive pipeline, it calls the hook's handler with the hook's
// context (http.client.call.CallContextHolder) and the response.
@file:Suppress("ClassName")

package Pf

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class a0_2(
    private val handler: Vg.l_2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {
    override suspend fun invoke(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            handler.invoke(http.client.call.CallContextHolder(context), Yf.b_2.of(response), cont)
        }
    }
}
