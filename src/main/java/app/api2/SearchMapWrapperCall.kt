/*
 * Submits map id through submitSurvey within executeRequest(key), with key lowercased; toResult
 * wraps the response.
 */
package app.api2

class SearchMapWrapperCall(private val client: ShopApi, private val key: String, private val id: Map<String, String>) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.sessionService.submitSurvey(service, key.lowercase(), id))
        }
}
