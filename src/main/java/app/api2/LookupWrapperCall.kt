/*
 * Calls linkDevice within executeRequest(key); region is passed first and the block's value
 * second.
 */
package app.api2

class LookupWrapperCall(private val client: ShopApi, private val key: String, private val region: String) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.reviewService.linkDevice(region, service))
        }
}
