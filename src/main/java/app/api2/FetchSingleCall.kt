/*
 * Sends key to reviewService.unlinkDevice; toResult wraps the response.
 */
package app.api2

class FetchSingleCall(private val client: ShopApi, private val key: String) {

    suspend operator fun invoke() =
        client.toResult(client.reviewService.unlinkDevice(key))
}
