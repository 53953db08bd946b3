package app.api2

import app.api3.VallaTixApi

/**
 * Sends the makeup-match answers [answers] for the store [storeCode] to the results endpoint in
 * [mode], with the session's token when there is one. Answers go as strings; null answers are
 * left out.
 */
class ItemList(
    private val client: ShopApi,
    private val storeCode: String,
    private val answers: Map<String, Any?>?,
    private val mode: VallaTixApi.VallaTixMode,
) : suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse =
        client.executeRequest(storeCode) { token ->
            val body = answers.orEmpty().filterValues { it != null }.mapValues { it.value.toString() }
            client.toResult(client.create(VallaTixApi::class.java).submitVallaTix(storeCode.lowercase(), body, token, mode))
        }
}
