/*
 * Pumps frames from a WebSocket reader into the owner's channel until the reader ends or fails.
 * Oversized or malformed frames also send a matching close frame to the peer.
 */
package app.tabs

import io.ktor.websocket.CloseReason
import io.ktor.websocket.CloseReason.Codes as CloseCode
import io.ktor.websocket.Frame.Close as CloseFrame
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Forwards every frame of the reader into the owner's frame channel and closes it when the reader ends.
 */
class TabSyncLambda(
    val owner: WishlistRepository,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs until the reader's incoming channel closes; each send suspends while the frame channel
     * is full.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (frame in owner.reader.incoming) {
                owner.incomingFrames.send(frame)
            }
        } catch (e: FrameTooBigException) {
            // Sends the close frame before closing the channel with the cause, so consumers see
            // the exception.
            owner.writer.outgoing.send(CloseFrame(CloseReason(CloseCode.TOO_BIG, e.message)))
            owner.incomingFrames.close(e)
        } catch (e: ProtocolViolationException) {
            owner.writer.outgoing.send(CloseFrame(CloseReason(CloseCode.PROTOCOL_ERROR, e.message)))
            owner.incomingFrames.close(e)
        } catch (e: CancellationException) {
            // Cancellation cancels the reader instead of passing a cause to incomingFrames; the
            // finally block still closes incomingFrames normally.
            owner.reader.incoming.cancel(e)
        } catch (e: Throwable) {
            owner.incomingFrames.close(e)
        } finally {
            // After an earlier close(e), this call only returns false, so that exception stays the
            // recorded cause.
            owner.incomingFrames.close()
        }
    }
}
