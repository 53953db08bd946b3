package app.api2

/** Loads the user's saved survey answers for the store [storeCode] with the session's token. */
class SurveyCall(private val client: ShopApi, private val storeCode: String) : suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse =
        client.executeRequest(storeCode) { token ->
            client.toResult(client.sessionService.getSurvey(token, storeCode.lowercase()))
        }
}
