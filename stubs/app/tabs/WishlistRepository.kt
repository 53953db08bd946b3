// Stands in for Ktor's DefaultWebSocketSessionImpl (io.ktor.websocket, internal there) under the name
// the tree's copy of its incoming-frame forwarder uses (app.tabs.WishlistRepository, which
// app.tabs.TabSyncLambda runs): the raw session's reader and writer (Ktor's WebSocketReader and
// WebSocketWriter, served in ktor-websockets) and the channel the session's incoming frames go to.
package app.tabs

import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketReader
import io.ktor.websocket.WebSocketWriter
import kotlinx.coroutines.channels.Channel

class WishlistRepository(val reader: WebSocketReader, val writer: WebSocketWriter) {
    val incomingFrames: Channel<Frame> = Channel(8)
}
