package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

/**
 * A content that writes its data by calling [body] with the destination [ByteWriteChannel].
 */
public class StreamBodyContent(
    private val body: suspend (ByteWriteChannel) -> Unit,
    override val contentType: ContentType?
) : OutgoingContent.WriteChannelContent() {

    /**
     * With no known length, the body is sent without a fixed Content-Length header.
     */
    override val contentLength: Long? = null

    /**
     * Null leaves the response status to its default.
     */
    override val status: HttpStatusCode? = null

    override suspend fun writeTo(channel: ByteWriteChannel) = body(channel)
}
