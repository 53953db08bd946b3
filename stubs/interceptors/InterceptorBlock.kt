// Stands in for the merged pipeline-interceptor lambda of the copied Ktor plugin bodies
// (io.ktor.util.pipeline's PipelineInterceptor, served) under the name interceptors.InterceptorBlock
// (arity, continuation, kind); its bodies are not in the tree and nothing installs those plugins, so
// it lets the pipeline go on.
package interceptors

import io.ktor.util.pipeline.PipelineContext

class InterceptorBlock(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) :
    suspend (PipelineContext<*, *>, Any?) -> Unit {
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any?) {}
}
