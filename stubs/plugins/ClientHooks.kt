// Stands in for Ktor's client hooks (ktor-client-core, served) under the holder name plugins.ClientHooks
// the copied plugin bodies (app.dispatch5.LambdaDispatcher) read them by: onSetup SetupRequest,
// onRequestSent SendingRequest, onSendRequest Send, onRequestRender HttpPlainText's RenderRequestHook,
// onCallFailed RequestError and onResponseReceived ReceiveError (HttpCallValidator's error hooks).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package plugins

import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SendingRequest
import io.ktor.client.plugins.api.SetupRequest

object ClientHooks {
    @JvmField val onSetup = SetupRequest as ClientHook<Any?>
    @JvmField val onRequestSent = SendingRequest as ClientHook<Any?>
    @JvmField val onSendRequest = Send as ClientHook<Any?>
    @JvmField val onRequestRender = RenderRequestHook as ClientHook<Any?>
    @JvmField val onCallFailed = RequestError as ClientHook<Any?>
    @JvmField val onResponseReceived = ReceiveError as ClientHook<Any?>
}
