// Ktor's response pipeline phases (served) under the names response.ResponsePhases (receive is
// HttpResponsePipeline.Receive) and response.ReceivePhases (after is HttpReceivePipeline.After).
package response

import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponsePipeline

object ResponsePhases {
    @JvmField val receive = HttpResponsePipeline.Receive
}

object ReceivePhases {
    @JvmField val after = HttpReceivePipeline.After
}
