// Stands in for Ktor's OutgoingContent.WriteChannelContent under the name payload.BodySource: a request body
// that writes itself to a channel (the in-memory channel of io.ktor.utils.io.B_2).
package payload

fun interface BodySource {
    suspend fun writeTo(channel: io.ktor.utils.io.B_2)
}
