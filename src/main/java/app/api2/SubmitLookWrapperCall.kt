/*
 * Updates the look via orderService.updateMyLook within executeRequest(key); key passes unchanged,
 * not lowercased, and toResult wraps it.
 */
package app.api2

import com.elvalin.mothership.model.MyLook

class SubmitLookWrapperCall(private val client: ShopApi, private val key: String, private val look: MyLook) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.orderService.updateMyLook(service, key, look))
        }
}
