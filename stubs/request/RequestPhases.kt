// Ktor's request pipeline phases (served) under the name request.RequestPhases: send is HttpRequestPipeline.Send.
package request

import io.ktor.client.request.HttpRequestPipeline

object RequestPhases {
    @JvmField val send = HttpRequestPipeline.Send
}
