// Stands in for the writer block Ktor runs to turn a body into a byte channel (writing.BodyWriteBlock): the
// body writes itself to the writer's channel.
package writing

import io.ktor.utils.io.k_2
import payload.BodySource

class BodyWriteBlock(val source: BodySource, val continuation: Any?) : suspend (k_2) -> Unit {
    override suspend fun invoke(channel: k_2) = source.writeTo(channel)
}
